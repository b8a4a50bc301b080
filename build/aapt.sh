#!/usr/bin/env bash
# Android resources without the Android Gradle plugin: run by pom.xml before compiling.
# Each AAR that Maven copied into target/aars/ is unpacked there and gives its classes.jar (onto the class
# path, by unpacking it into target/classes) and its res/ (to aapt). aapt makes R.java for the app
# and for the library packages that read their own R, and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"
res=(-S src/main/res)
extra=()
for file in "$T"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar="$T/aars/$name/"
  [ -d "$aar" ] || (mkdir -p "$aar" && cd "$aar" && jar xf "../$name.aar")
  out="$T/classes"
  case "$name" in monitor-*) out="$T/test-classes" ;; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then jar=$(realpath "$jar"); (cd "$out" && jar xf "$jar" && rm -rf META-INF); fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
  case "$pkg" in
    ""|androidx.core|uk.co.senab.photoview|com.github.fenlaza|androidx.test*) ;;
    *) extra+=("$pkg") ;;
  esac
  # appcompat-v7's res clashes with androidx appcompat's: the old support packages get R only.
  case "$pkg" in android.support.*) continue ;; esac
  [ -d "$aar"res ] && res+=(-S "$aar"res)
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
joined=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  "${res[@]}" ${assets[@]+"${assets[@]}"} -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/resources.ap_" --extra-packages "$joined"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.quavano.android
PROPS
