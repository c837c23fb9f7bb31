#!/usr/bin/env bash
# Unzips each copied AAR: classes.jar and libs/*.jar into target/classes (the class path that the
# app module gets), the rest (res/, AndroidManifest.xml, R.txt) into target/aars/<name>/ for aapt.
set -euo pipefail
target="$1"
mkdir -p "$target/classes" "$target/aars"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
  done
  touch "$dir/.done"
done
