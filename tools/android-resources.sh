# Android part of the Maven build, run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied every resolved AAR (compile and test scope) to target/aars/*.aar.
#  1. unpacks each AAR to target/aars/<file name without .aar>/ and unzips its classes.jar
#     (and libs/*.jar) into target/classes, where javac and Surefire both find them;
#  2. compiles src/main/res plus every AAR's res/ with aapt (v1) into target/resources.ap_
#     (read by Robolectric, see src/test/resources/com/android/tools/test_config.properties),
#     the app's R.java and target/R.txt (every symbol with its final id);
#  3. writes one R.java per library package, with the symbols listed in that AAR's R.txt and the
#     ids of target/R.txt (what the Android Gradle plugin does; aapt's own --extra-packages would
#     copy the whole table into every package: ~85 MB of R sources here, 12 s more javac).
# Needs bash, unzip, awk and Debian's aapt. Usage:
#   android-resources.sh <project.basedir> <project.build.directory> <framework-res.apk>
set -euo pipefail
basedir=$1 target=$2 framework=$3
aars=$target/aars
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$target/classes" "$gen"

# 1. unpack the AARs, put their classes on the class path, note package and R.txt of each
res_args=()   # aapt: the first -S wins, so the app's own res/ comes first
[ -d "$basedir/src/main/res" ] && res_args+=(-S "$basedir/src/main/res")
declare -A rtxt=()   # library package -> its R.txt files
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then rtxt[$pkg]="${rtxt[$pkg]:-} $dir/R.txt"; fi
done

# 2. aapt: resources.ap_, the app's R.java, target/R.txt
asset_args=()
[ -d "$basedir/src/main/assets" ] && asset_args=(-A "$basedir/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" --output-text-symbols "$target" \
  -F "$target/resources.ap_"

# 3. library R classes (non-final fields, as library code expects)
for pkg in "${!rtxt[@]}"; do
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; val = $4
                if ($1 == "int[]") { val = $0; sub(/^[^{]*/, "", val) }
                app[key] = val; arr[key] = ($1 == "int[]"); next }
    { key = $2 " " $3
      if ((key in app) && !(key in seen)) {
        seen[key] = 1
        body[$2] = body[$2] "    public static " (arr[key] ? "int[] " : "int ") $3 " = " app[key] ";\n" } }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$target/R.txt" ${rtxt[$pkg]} > "$out"
done
echo "android-resources: $(ls "$aars"/*.aar 2>/dev/null | wc -l) AARs, $((${#res_args[@]} / 2)) res dirs, R for the app and ${#rtxt[@]} library packages"
