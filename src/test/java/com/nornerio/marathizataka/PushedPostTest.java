package com.nornerio.marathizataka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushedPostTest {

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aPushedPostShowsInADialogAndNoExtraShowsNone() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("post", "<p>Hello <b>world</b></p>");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        AppTestSupport.idleUntil(() -> true);
        assertEquals("Hello world", message(ShadowDialog.getLatestDialog()).trim());

        controller.newIntent(new Intent(intent).putExtra("post", "<p>Another <i>post</i></p>"));
        AppTestSupport.idleUntil(() -> true);
        assertEquals("Another post", message(ShadowDialog.getLatestDialog()).trim());
    }

    @Test
    public void theMessagingServiceIsRegisteredForTheMessagingEvent() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, services.size());
        assertEquals(CloudMessageService.class.getName(), services.get(0).serviceInfo.name);
        assertNotNull(Robolectric.buildService(CloudMessageService.class).create().get());
    }
}
