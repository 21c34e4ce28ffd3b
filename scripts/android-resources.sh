#!/usr/bin/env bash
# Build step run by pom.xml in generate-sources: unpacks the AAR dependencies (classes onto the class path,
# res/ patched for Debian's Android 10 aapt), compiles the app's resources with aapt into R.java and
# resources.ap_, and writes the config Robolectric reads to find them.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1: folder of .aar files, $2: classes folder
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}
    mark="$2/.unpacked-$(basename "$d")"
    [ -e "$mark" ] && continue
    rm -rf "$d"; unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2"; done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    fi
    touch "$mark"
  done
}
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"

AP="$T/resources.ap_"
if [ ! -e "$AP" ] || [ -n "$(find "$ROOT/src/main/res" "$ROOT/src/main/assets" "$ROOT/src/main/AndroidManifest.xml" -newer "$AP" 2>/dev/null | head -1)" ]; then
  args=(); pkgs=()
  for d in "$T"/aar/main/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  done
  extra=$(IFS=:; echo "${pkgs[*]}")
  gen="$T/r-tmp"; rm -rf "$gen"; mkdir -p "$gen" "$ROOT/src/main/assets"
  aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 27 \
    -M "$ROOT/src/main/AndroidManifest.xml" -I "$FW" -A "$ROOT/src/main/assets" -S "$ROOT/src/main/res" "${args[@]}" \
    --extra-packages "$extra" -J "$gen" -F "$AP.tmp"
  mv "$AP.tmp" "$AP"
  (cd "$gen" && find . -name R.java) | while read -r f; do
    out="$T/generated-sources/r/$f"
    if ! cmp -s "$gen/$f" "$out"; then mkdir -p "$(dirname "$out")"; cp "$gen/$f" "$out"; fi
  done
fi

cfg="$T/test-classes/com/android/tools"
mkdir -p "$cfg"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lorronia.weatherapp\n' \
  "$ROOT/src/main/AndroidManifest.xml" "$AP" > "$cfg/test_config.properties"
