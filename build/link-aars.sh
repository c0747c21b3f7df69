#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the support library's AARs into target/classes
# (Robolectric's test AARs into target/test-classes), links their resources with the app's through
# Debian's aapt, which writes R for the app and for each library package and the resource apk, and
# tells Robolectric where the manifest and that apk are.
# Usage: link-aars.sh <folder of the copied AARs, main/ and test/> <folder for the generated R>
set -euo pipefail
cd "$(dirname "$0")/.."
aars=$1 generated=$2
target=$(cd "$(dirname "$aars")" && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$generated"
unpack() { # <AAR> <class folder>: unpacks the AAR into $dir and its jars into the class folder
  dir=$aars/unpacked/$(basename "$1" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
  done
}
resources=() packages=()
for aar in "$aars"/main/*.aar; do
  unpack "$aar" "$target/classes"
  if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$aars"/test/*.aar; do
  unpack "$aar" "$target/test-classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$generated" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.melrozo.norland
PROPERTIES
