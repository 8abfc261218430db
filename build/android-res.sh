#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes or
# target/test-classes, res kept for aapt) and makes R and target/resources.ap_ with Debian's aapt 1.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
r_java=$t/generated-sources/r/com/obrizo/kidsstudent/R.java
old_r=none
[ -f "$r_java" ] && old_r=$(md5sum < "$r_java")
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res_args=() res_dirs=() packages=()
for scope in main test; do
  out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
  for aar in "$t/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d "$out"; done
    # support-* and android.arch AARs are there for their classes only (Glide 3); their res clash
    case "$(basename "$aar")" in support-*|viewmodel-1.1.1*|common-1.1.1*) continue ;; esac
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      # aapt 1 patches: <id name=""/> items, and format= on redeclared android: attrs
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr [^>]*name="android:[^"]+")[^>]*format="[^"]*"#\1#g' \
        -e 's#(<attr [^>]*)format="[^"]*"([^>]*name="android:[^"]+")#\1\2#g' {} +
      res_args+=(-S "$dir/res"); res_dirs+=("$dir/res")
      if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done
# every @+id of all res folders, declared once, so that @id/x before its @+id/x resolves
ids=$t/aar/_ids/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  cat $(grep -rlE '@\+id/' src/main/res "${res_dirs[@]}") | grep -oE '@\+id/[A-Za-z0-9_]+' | sed 's#@+id/##' | sort -u |
    sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/ids.xml"
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.obrizo.kidsstudent$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -S "$t/aar/_ids" -A src/main/assets \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
# the compiled code holds the R ids as constants: new ids mean compiling the app again
if [ "$(md5sum < "$r_java")" != "$old_r" ]; then
  rm -rf "$t/classes/com/obrizo" "$t/test-classes/com/obrizo"
fi
