#!/bin/bash
# Run by Maven at generate-sources: the source copy minus build-excludes.txt, the AARs unpacked,
# R and the resource apk from aapt, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. src/main/java minus the exclusion list
rm -rf $T/java-src && mkdir -p $T/java-src
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's|/$||' -e 's|^|./|' build-excludes.txt > $T/excludes.lst
tar -C src/main/java --no-wildcards --anchored --exclude-from=$T/excludes.lst -cf - . | tar -C $T/java-src -xf -

# 2. AARs: classes into target/classes, resources for aapt
mkdir -p $T/classes $T/aar-x
res_args=() pkgs=(cn.galvizo.acg cn.galvizo.sky.libs cn.galvizo.video cn.galvizo.trade2 cn.galvizo.tableview
  com.galvizo.kaihusdk com.syvonix.lib.applet cn.com.solrinix.sdk.kaihu cn.com.solrinix.sdk.trade)
for aar in $T/aars/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    if [ -d "$d/res" ]; then   # aapt2-isms that aapt v1 does not read
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s|(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"|\1|g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s|<attr format="[^"]*"[[:space:]]+(name="android:)|<attr \1|g' {} +
    fi
  fi
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

# test-only AARs (androidx.test): classes for the test classpath
mkdir -p $T/test-classes
for aar in $T/aars-test/*.aar; do
  if [ ! -f "$T/aars/$(basename "$aar")" ]; then
    unzip -p "$aar" classes.jar > $T/aar-x/test.jar && unzip -qo $T/aar-x/test.jar -d $T/test-classes -x 'META-INF/*'
  fi
done

# 3. R and the resource apk
mkdir -p $T/generated-sources/r
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I $FW -m -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_

# 4. Robolectric reads the app's resources from here
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=cn.galvizo.emstock
PROPS

# 5. the app's own native code (src/main/cpp) and stand-ins for the native libraries the APK would carry
#    (stubs/jni), built for this machine
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p $T/jni
for c in src/main/cpp/*.c stubs/jni/*.c; do
  [ -f "$c" ] || continue
  gcc -shared -fPIC -O1 -I"$JH/include" -I"$JH/include/linux" -o "$T/jni/lib$(basename "$c" .c).so" "$c" -lm
done
