#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to TARGET/aars, puts their classes in
# TARGET/classes, compiles their resources and src/main/res with aapt2, links them against
# Debian's framework-res.apk into TARGET/app-res.apk, writes R for the app and every library to
# TARGET/generated-sources/r, and tells Robolectric where the linked resources are.
set -euo pipefail
TARGET=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$TARGET/aar" "$TARGET/aapt" "$TARGET/classes" "$TARGET/test-classes/com/android/tools" "$TARGET/generated-sources/r"
overlays=() packages=()
for aar in "$TARGET"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$TARGET/aar/$name"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$TARGET/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ -f "$TARGET/aapt/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$TARGET/aapt/$name.zip"
        overlays+=(-R "$TARGET/aapt/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
rm -f "$TARGET/aapt/app.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$TARGET/aapt/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$TARGET/app-res.apk" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
    "${overlays[@]}" -R "$TARGET/aapt/app.zip" --auto-add-overlay \
    --java "$TARGET/generated-sources/r" --extra-packages "$extra"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/app-res.apk
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.solbetor.fxmaster
PROPS
