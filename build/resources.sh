#!/usr/bin/env bash
# Maven's generate-sources step (pom.xml): puts the classes of the AARs on the class path, links the
# app's and the AARs' resources with Debian's aapt into target/resources.ap_, writes R for the app
# and for each library package, and the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar/x $t/generated-sources/r
mkdir -p $t/aar/x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools

# unpack NAME.aar DIR: the AAR's classes go into DIR
unpack() {
  local x=$t/aar/x/$(basename "$1" .aar)
  unzip -qo "$1" -d "$x"
  for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}

res=() libs=()
for a in $t/aar/main/*.aar; do
  unpack "$a" $t/classes
  x=$t/aar/x/$(basename "$a" .aar)
  [ -f "$x/R.txt" ] && libs+=("$x")
  [ -d "$x/res" ] || continue
  # aapt v1 reads no resources newer than its own: rewrite them in the older syntax
  find "$x/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  # ids that a layout names with @id before another declares them with @+id
  mkdir -p "$x/ids/values"
  { echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\"" $3 "\"/>"}' "$x/R.txt"; echo '</resources>'; } > "$x/ids/values/ids.xml"
  res+=(-S "$x/res" -S "$x/ids")
done
for a in $t/aar/test/*.aar; do
  [ -f $t/aar/main/$(basename "$a") ] || unpack "$a" $t/test-classes
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r --output-text-symbols $t/aar -F $t/resources.ap_

# R of a library package: the names of its R.txt, with the values that the app's R.txt gives them
for x in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ ! -f "$t/generated-sources/r/${pkg//.//}/R.java" ] || continue
  mkdir -p "$t/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); value[k] = $0; next }
    ($2 " " $3) in value && !seen[$2 " " $3]++ { line[$2] = line[$2] "    public static final " $1 " " $3 " = " value[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (c in line) print "  public static final class " c " {\n" line[c] "  }"
      print "}"
    }' $t/aar/R.txt "$x/R.txt" > "$t/generated-sources/r/${pkg//.//}/R.java"
done

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.norsazo.algo
EOF
