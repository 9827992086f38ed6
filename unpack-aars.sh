#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, builds R and the resource package with aapt, and
# writes the file through which Robolectric finds the app.
set -eu
out=$PWD/target
res="" packages=""
unpack() { # $1: folder of AARs, $2: classes folder
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        dir=$out/aar-x/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
        if [ -d "$dir/res" ] && [ "$2" = "$out/classes" ]; then
            # aapt1 only takes ids as items.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
            res="$res -S $dir/res"
            packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
        fi
    done
}
unpack "$out/aar" "$out/classes"
if [ -d "$out/aar-test" ]; then unpack "$out/aar-test" "$out/test-classes"; fi

mkdir -p "$out/generated-sources/r"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "${packages#:}"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.soldetra.mathsformula
EOF
