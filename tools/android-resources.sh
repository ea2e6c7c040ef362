#!/bin/bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied to $1/aar,
# puts their classes on the class path ($1/classes), and runs Debian's aapt once over the app's
# res/ and every library's res/: R for all packages in $1/generated-sources/r and the resource
# table $1/resources.ap_ that Robolectric reads through test_config.properties.
set -euo pipefail
T=$1; FRAMEWORK=$2; ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-x"
RES=(); PKGS=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar); x="$T/aar-x/$name"
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && unzip -qqo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qqo "$x/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$T/classes" -x 'META-INF/*'; done
  fi
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && RES+=(-S "$x/res")
  if [ -s "$x/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES[@]}" \
  --extra-packages "$EXTRA" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$ROOT/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
