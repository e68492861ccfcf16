#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies (type aar).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
# 1. unzips every copied AAR and puts its classes.jar (+ libs/*.jar) on the class path by unzipping them
#    into target/classes (compile-scope AARs) or target/test-classes (test-scope AARs);
# 2. runs aapt once over app res + every AAR res: R.java for the app package, com.teltario.customframework
#    and every AAR package that has resources, and a resource apk with the assets;
# 3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail
BASE=$1; T=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.norravio.whousesmywifi
EXTRA_PKGS=(com.teltario.customframework)

GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

RES=(-S "$BASE/src/main/res")
for kind in aar aar-test; do
  [ -d "$T/$kind" ] || continue
  dest=$T/classes; [ $kind = aar-test ] && dest=$T/test-classes
  for aar in "$T/$kind"/*.aar; do
    d=${aar%.aar}/
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
    if [ $kind = aar ] && [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
      RES+=(-S "${d}res")
      EXTRA_PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)")
    fi
  done
done

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${EXTRA_PKGS[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
