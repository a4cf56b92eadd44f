#!/usr/bin/env bash
# Runs Debian's aapt once over the app's res/ and the expanded AARs' res/ (as overlays), against framework-res.apk:
# writes R.java for the app and each library with resources, the resource package, and Robolectric's test_config.properties.
set -euo pipefail
main=$1 aars=$2 gen=$3 apk=$4 config=$5
args=() pkgs=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")" "$(dirname "$config")"
extra=$(IFS=:; echo "${pkgs[*]}")
res=(); [ -d "$main/res" ] && res=(-S "$main/res")
assets=(); [ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${res[@]}" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk" --extra-packages "$extra"
cat > "$config" <<CONF
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.garnevio.cashtree
CONF
