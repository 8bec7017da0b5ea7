#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied into target/aar, puts their classes on
# the class path (target/classes, test-only ones in target/test-classes), links the app's and the libraries'
# resources with Debian's aapt into R classes and target/resources.apk, runs protoc, and writes the
# test_config.properties that points Robolectric at the manifest and the resources APK.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
X=$T/aar/x
mkdir -p "$X" $T/classes $T/test-classes $T/generated-sources/r $T/generated-sources/proto

# Mosby 2 is built on the old support library: make AndroidX AARs of it.
mkdir -p $T/aar/jetified
for name in mvp-2.0.1 viewstate-2.0.1; do
    if [ ! -f "$T/aar/jetified/$name.aar" ]; then
        java -cp "$T/jetifier/*" build/Jetify.java "$T/aar/main/$name.aar" "$T/aar/jetified/$name.aar"
    fi
done

unpack() { # aar, class destination
    local aar=$1 dest=$2 name
    name=$(basename "$aar" .aar)
    [ -f "$T/aar/jetified/$name.aar" ] && aar=$T/aar/jetified/$name.aar
    if [ ! -d "$X/$name" ] || [ "$aar" -nt "$X/$name" ]; then
        rm -rf "${X:?}/$name"
        unzip -q -o "$aar" -d "$X/$name"
        [ -f "$X/$name/classes.jar" ] && unzip -q -o "$X/$name/classes.jar" -d "$dest" -x 'META-INF/*'
        for jar in "$X/$name"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
        done
        if [ -d "$X/$name/res" ]; then
            # aapt1 does not know three AAPT2-only forms of library resources.
            find "$X/$name/res" -name '*.xml' -path '*values*' -exec perl -0pi -e \
                's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
            find "$X/$name/res" -name '*.xml' -path '*layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        fi
        touch "$X/$name"
    fi
}

for aar in $T/aar/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aar/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done

res_args=(-S src/main/res)
packages=com.calrivan.communication
for aar in $T/aar/main/*.aar; do
    dir=$X/$(basename "$aar" .aar)
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages=$packages:$pkg
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" \
    -J $T/generated-sources/r --extra-packages "$packages" -F $T/resources.apk

protoc -I src/main/proto --java_out=$T/generated-sources/proto src/main/proto/*.proto

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.calrivan.smarttrailer.driverapp
EOF
