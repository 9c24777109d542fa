#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun-plugin, see pom.xml).
#   main: unpacks the AARs that maven-dependency-plugin copied to target/aars/main, puts their
#         classes into target/classes, and runs aapt over the app's resources and the AARs' ones:
#         R classes into target/generated-sources/r, the resource table into target/resources.ap_.
#   test: puts the classes of the test AARs into target/test-classes and writes the
#         test_config.properties that tells Robolectric where the manifest and resources are.
set -euo pipefail
mode=$1 base=$2 target=$3
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 = folder of copied AARs, $2 = where their classes go
  mkdir -p "$2"
  for aar in "$1"/*/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -e "$dir/.unpacked" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      touch "$dir/.unpacked"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ] # 11: the jar has no META-INF
    done
  done
}

if [ "$mode" = test ]; then
  unpack "$target/aars/test" "$target/test-classes"
  mkdir -p "$target/test-classes/com/android/tools"
  cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.domoko.thumb
EOF
  exit 0
fi

unpack "$target/aars/main" "$target/classes"

# aapt 1 is stricter than aapt2: copies of the AAR resources are adjusted before it reads them.
res_args=() packages=(com.selnovel.common com.privilin.hmcp cn.egame.terminal.sdk.webview)
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ -s "$dir/R.txt" ] || continue
  fixed=$target/aar-res/$name
  if [ ! -d "$fixed" ]; then
    mkdir -p "$target/aar-res"
    cp -r "$dir/res" "$fixed"
    find "$fixed" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/ {
            s#(<attr name="android:[^"]*") format="[^"]*"#\1#g
            s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g }' {} +
    find "$fixed" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  res_args+=(-S "$fixed")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --min-sdk-version 21 \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
