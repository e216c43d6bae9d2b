#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (called from pom.xml in generate-sources):
# 1. unpacks each AAR that Maven copied to <aars>/main and <aars>/test; the classes of its classes.jar
#    (and libs/*.jar) go to target/classes or target/test-classes, its res/ goes to aapt;
# 2. runs Debian's aapt over src/main/res and the AARs' res/: R.java for the app, the two modules the
#    code imports and every AAR package, and target/resources.ap_ with the resources and the manifest;
# 3. writes the config through which Robolectric loads that package in its binary resource mode.
set -euo pipefail
aars=$1 out=$2 framework=$3
unpack() { # <aar> <dir> <classes dir>
    rm -rf "$2" && python3 -m zipfile -e "$1" "$2"
    for j in "$2"/classes.jar "$2"/libs/*.jar; do
        [ -f "$j" ] && python3 -m zipfile -e "$j" "$3"
    done
    return 0
}
res=(-S src/main/res)
pkgs=(com.faceunity.beautycontrolview com.quavifen.library)
for a in "$aars"/main/*.aar; do
    d=${a%.aar}
    unpack "$a" "$d" "$out/classes"
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
for a in "$aars"/test/*.aar; do
    [ -f "$a" ] && unpack "$a" "${a%.aar}" "$out/test-classes"
done
mkdir -p "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.seldevo.android
CONF
