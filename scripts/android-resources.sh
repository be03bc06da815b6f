#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), from the project root.
# Unpacks every AAR of target/aars.txt (dependency:build-classpath, pom order = overlay priority), puts their
# classes into target/classes (Robolectric's test AARs into target/test-aars), runs Debian's aapt once over the
# app's res and the AARs' res, and writes R classes for the app (com.torlavan.app.common) and each library package,
# plus Robolectric's test_config.properties.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.torlavan.app.common
AARS=$T/aars; GEN=$T/generated-sources/r; APK=$T/android/resources.ap_
mkdir -p $AARS $GEN $T/classes $T/test-aars $T/android $T/assets $T/test-classes/com/android/tools

res_args=(-S src/main/res)
packages=()
IFS=: read -r -a aar_files < $T/aars.txt || true
for aar in "${aar_files[@]}"; do
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # aapt1 rejects a few aapt2-only forms.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<id name="([^"]*)">[^<]*</id>|<item type="id" name="\1"/>|g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ { /name="android:/ s|\s+format="[^"]*"||g }' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's|"@id/|"@+id/|g' {} +
    fi
    touch "$dir/.done"
  fi
  case "$name" in
    monitor-*|espresso-idling-resource-*) target=$T/test-aars ;;
    *) target=$T/classes ;;
  esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target" -x 'META-INF/*' 2>/dev/null
  done
  [ "$target" = "$T/test-aars" ] && continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/assets/
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg:$dir/R.txt")
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/

rm -rf $GEN/com/torlavan
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res_args[@]}" -A $T/assets \
  --custom-package $APP_PACKAGE -J $GEN --output-text-symbols $T/android -F $APK

# One R class for each library package, with the app's values for the names in the library's R.txt.
for entry in "${packages[@]}"; do
  pkg=${entry%%:*}; rtxt=${entry#*:}
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  out=$GEN/$(echo "$pkg" | tr . /)/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[key] = v; next }
    { key = $2 " " $3; if (!(key in val)) next; types[$2] = 1
      v = val[key]; if ($1 == "int[]") { gsub(/[{}]/, "", v); v = "new int[] {" v "}" }
      body[$2] = body[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in types) print "  public static final class " t " {\n" body[t] "  }"
          print "}" }' $T/android/R.txt "$rtxt" > "$out"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$APK
PROPS
