#!/bin/bash
# Run by Maven (generate-sources) from the project folder, after the AARs are copied to target/aars:
# unpacks each AAR, puts its classes into target/classes, makes R for the app and each library
# package with Debian's aapt, and a resource apk (assets included) that Robolectric reads.
set -e
out=target
rm -rf $out/aar $out/generated-sources/r
mkdir -p $out/aar $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=()
packages=()
for aar in $out/aars/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $out/classes; fi
    done
    packages+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
    # AndroidX 1.0.0 (brought by play-services-ads) clashes with the support library's attributes.
    case "$aar" in
        */androidx.core.core-*|*/androidx.coordinatorlayout.*) ;;
        *) if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi ;;
    esac
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -J $out/generated-sources/r -F $out/resources.apk
cat > $out/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$out/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dratera.idioms.pharasal
EOF
