#!/bin/sh
# Packages the app's res (src/main/res) with every library's res (libs/target/aapt-libs.txt) with Debian's
# aapt: R.java for the app and for each library package, the resource APK that Robolectric loads, and the
# test_config.properties that points Robolectric at it.
set -e
main=$1 libs=$2 out=$3
dirs="" pkgs=""
while read -r dir pkg; do
  [ "$dir" = "-" ] || dirs="$dirs -S $dir"
  [ "$pkg" = "com.brisato.commercial_drivers.android" ] || pkgs="$pkgs $pkg"
done < "$libs"
pkgs=$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd: -)
assets=""
[ -d "$main/assets" ] && assets="-A $main/assets"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --min-sdk-version 26 --target-sdk-version 34 \
  -M "$main/AndroidManifest.xml" -S "$main/res" $dirs $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$pkgs"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_merged_resources=$main/res
android_merged_assets=$main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.brisato.commercial_drivers.android
PROPS
