#!/usr/bin/env bash
# Build step run by Maven (generate-sources): takes the classes and res/ out of every AAR dependency,
# runs Debian's aapt over the app's and the libraries' resources to make R.java and the resource file
# that Robolectric reads, and writes com/android/tools/test_config.properties for the tests.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

unpack() { # $1 folder of copied AARs (repository layout), $2 where their classes go
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | sort | while read -r aar; do
    rel=${aar#"$1"/}; d="$t/aar/${rel//\//_}"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    echo "$d" >> "$t/aar/$3"
  done
}
mkdir -p "$t/aar" "$t/classes" "$t/test-classes"
rm -f "$t/aar/main.list" "$t/aar/test.list"
unpack "$t/aars-main" "$t/classes" main.list
unpack "$t/aars-test" "$t/test-classes" test.list

res_args=(); pkgs=()
for d in $(cat "$t/aar/main.list" 2>/dev/null); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
gen="$t/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$t/android"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fw" -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$t/android/resources.ap_"
cp "$base/src/main/AndroidManifest.xml" "$t/android/AndroidManifest.xml"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$t/android/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.dravevel.scenic.tc
PROPS
