#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes go to
# target/classes, where javac and surefire both see them) and links the resources of each
# program with Debian's aapt: R.java for every R package the code and the AARs import, and one
# resource table per program, with the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"

# The package attribute of an AndroidManifest.xml.
package_of() {
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1
}

res_args=()
packages=(com.belrero com.belrero.adaptiveiconpack app.resources)
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(package_of "$dir/AndroidManifest.xml")")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

# link PROGRAM MANIFEST [R-OUTPUT]
link() {
    local program=$1 manifest=$2 out=${3:-}
    local assets=()
    [ -d src/main/assets ] && assets=(-A src/main/assets)
    aapt package -f -m --auto-add-overlay ${out:+-J "$out"} \
        -M "$manifest" -S src/main/res "${res_args[@]}" "${assets[@]}" \
        -I "$FRAMEWORK" --extra-packages "$extra" \
        -F "$T/$program.ap_"
    mkdir -p "$T/robolectric/$program/com/android/tools"
    {
        echo "android_resource_apk=$T/$program.ap_"
        echo "android_merged_manifest=$PWD/$manifest"
        echo "android_custom_package=$(package_of "$manifest")"
    } > "$T/robolectric/$program/com/android/tools/test_config.properties"
}

link iconpack src/main/AndroidManifest.xml "$T/generated-sources/r"
link settings src/main/settings/AndroidManifest.xml
