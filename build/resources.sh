#!/bin/bash
# Run by Maven in generate-sources. Unpacks the AAR libraries (their classes join the class
# path through the classes folders), then runs Debian's aapt over the app's and the libraries'
# resources: R classes for the app and for each library, and a resource apk, assets included,
# which Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
BASE="$1"
OUT="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
EXPLODED="$OUT/aar-exploded"
CLASSES="$OUT/classes"
GEN="$OUT/generated-sources/r"
mkdir -p "$EXPLODED" "$CLASSES" "$GEN"

RES_ARGS=()
PACKAGES=()
for aar in "$OUT"/aar/*.aar; do
    dir="$EXPLODED/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 rejects aapt2's <id name="x"/> shorthand.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
        fi
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$CLASSES" -x 'META-INF/*'
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# AARs that only the tests use (Robolectric's androidx.test ones): classes only.
mkdir -p "$OUT/test-classes"
for aar in "$OUT"/aar-test/*.aar; do
    if [ ! -f "$OUT/aar/$(basename "$aar")" ]; then
        dir="$EXPLODED/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        unzip -q -o "$aar" classes.jar -d "$dir"
        unzip -q -o "$dir/classes.jar" -d "$OUT/test-classes" -x 'META-INF/*' 2> /dev/null
    fi
done

ASSETS=()
if [ -d "$BASE/src/main/assets" ]; then
    ASSETS=(-A "$BASE/src/main/assets")
fi

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_" \
    --extra-packages "$EXTRA"

mkdir -p "$CLASSES/com/android/tools"
cat > "$CLASSES/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.teltator.hebrewkeyboard
CONFIG
