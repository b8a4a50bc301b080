#!/usr/bin/env bash
# Android resources without the Android Gradle plugin: run by pom.xml before compiling.
# Each AAR that Maven copied into target/aars/ is unpacked there once, its classes.jar into <name>.classes/
# beside it (copied onto the class path, into target/classes, on each build), and gives its res/ to aapt.
# aapt makes R.java for the app and for the library packages whose classes read their own R, and the
# resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)
extra=()
for file in "$T"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar="$T/aars/$name/"
  classes="$T/aars/$name.classes/"
  if [ ! -d "$classes" ]; then
    mkdir -p "$aar" "$classes"
    (cd "$aar" && jar xf "../$name.aar")
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      if [ -f "$jar" ]; then jar=$(realpath "$jar"); (cd "$classes" && jar xf "$jar"); fi
    done
    rm -rf "$classes"META-INF
  fi
  out="$T/classes"
  case "$name" in monitor-*) out="$T/test-classes" ;; esac
  cp -pR "$classes". "$out"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
  # The first commit holds androidx.core's R.
  if [ -n "$pkg" ] && [ "$pkg" != androidx.core ] && grep -rqa "${pkg//.//}/R\\$" "$classes"; then extra+=("$pkg"); fi
  # appcompat-v7's res clashes with androidx appcompat's: the old support packages get R only.
  case "$pkg" in android.support.*) continue ;; esac
  [ -d "$aar"res ] && res+=(-S "$aar"res)
done
joined=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/resources.ap_" --extra-packages "$joined"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.quavano.android
PROPS
