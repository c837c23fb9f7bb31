#!/usr/bin/env bash
# Links the app's resources with the unzipped libraries' res/ (Debian's aapt against Android 10's
# framework-res): writes the R classes of the app and of every library package (same ids) to
# target/generated-sources/r and the compiled resources to target/resources.ap_ for Robolectric.
set -euo pipefail
main="$1" aars="$2" target="$3"
res_args=(-S "$main/res")
packages=()
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  elif [ ! -s "$dir/R.txt" ]; then
    continue
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
