/*
 * Maps a post's category label to a drawable resource for display. The incoming term is compared,
 * ignoring case, against localized string resources loaded through the given Context. As a result,
 * which icon matches depends on the strings of that Context's current locale. Any term that
 * matches no label gets a fallback icon.
 */
package app.network;

import android.content.Context;

import com.nornerio.marathizataka.R;

import kotlin.text.StringsKt;

public final class IconResolver {

    public static final IconResolver instance = new IconResolver();

    /**
     * Checks the labels in order and returns on the first case-insensitive match, so a label equal
     * to an earlier one would shadow the later branch. Every check calls getString again, meaning
     * a miss resolves all eleven strings.
     */
    public final int getCategoryIcon(Context activity, String term) {
        if (StringsKt.equals(term, activity.getString(R.string.bhakti_kavita), true)) {
            return R.drawable.mn_abhang;
        } else if (StringsKt.equals(term, activity.getString(R.string.prem_kavita), true)) {
            return R.drawable.mn_pk;
        } else if (StringsKt.equals(term, activity.getString(R.string.abhang), true)) {
            return R.drawable.ic_vithoba;
        } else if (StringsKt.equals(term, activity.getString(R.string.charolya), true)) {
            return R.drawable.mn_charoli;
        } else if (StringsKt.equals(term, activity.getString(R.string.maratha), true)) {
            return R.drawable.mn_maratha;
        } else if (StringsKt.equals(term, activity.getString(R.string.marathi_vinod), true)) {
            return R.drawable.mn_vinod;
        } else if (StringsKt.equals(term, activity.getString(R.string.virah_kavita), true)) {
            return R.drawable.mn_virah;
        } else if (StringsKt.equals(term, activity.getString(R.string.aarti_sangrah), true)) {
            return R.drawable.mn_bhakti;
        } else if (StringsKt.equals(term, activity.getString(R.string.virangula), true)) {
            return R.drawable.mn_virangula;
        } else if (StringsKt.equals(term, activity.getString(R.string.ukhane), true)) {
            return R.drawable.mn_ukhane;
        } else if (StringsKt.equals(term, activity.getString(R.string.powada), true)) {
            return R.drawable.mn_powada;
        }
        // Fallback for unmatched terms, including null, since Kotlin's nullable equals treats null
        // as equal only to null.
        return R.drawable.mn_mk;
    }

    private IconResolver() {
    }
}
