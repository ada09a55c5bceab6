#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to target/aars: their classes go into
# target/classes, so they are on the compile and test class path. Then links src/main/res with the
# libraries' res/ (Debian's aapt against framework-res, API 29) into the R classes of the app and of
# each library package, and into the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        (cd "$dir" && jar xf "../$(basename "$aar")")
        # aapt 10 knows <item type="id">, not the newer <id> shorthand.
        find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd target/classes && jar xf "../../$jar")
        done
    fi
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
rm -f target/classes/META-INF/MANIFEST.MF
aapt package -f -m --auto-add-overlay -0 ogg \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J target/generated-sources/r \
    -F target/resources.ap_
