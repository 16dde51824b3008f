#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs and their classes into target/classes,
# compiles the resources of the app and of every AAR with Debian's aapt into R classes and
# target/corestream.ap_, and points Robolectric at them (test_config.properties).
set -e
base="$1"; t="$2"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
rm -rf "$t/res-aar"; mkdir -p "$t/res-aar"
pkgs="com.corestream.assets"; resargs=(); assets=()
for a in "$t"/aar/*.aar; do
    n=$(basename "$a" .aar); d="$t/aar/$n"
    [ -d "$d" ] || (mkdir -p "$d" && cd "$d" && unzip -qqo "$a")
    [ -f "$d/classes.jar" ] && (cd "$t/classes" && unzip -qqo "$d/classes.jar" -x 'META-INF/*')
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$t/classes" && unzip -qqo "$j" -x 'META-INF/*'); done
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
        cp -r "$d/res" "$t/res-aar/$n"
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$t"/res-aar/"$n"/values*/*.xml 2>/dev/null || true
        resargs+=(-S "$t/res-aar/$n")
    fi
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets" "${assets[@]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${resargs[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/corestream.ap_" --extra-packages "$pkgs"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/corestream.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=au.com.zalmenex.corestream
PROPS
