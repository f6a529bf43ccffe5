#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the served AARs' classes on the class
# path, runs Debian's aapt over the app's and the AARs' resources (R classes + resources.ap_
# for Robolectric), copies the first-commit sources less tools/excluded-sources.txt into
# target/generated-sources/app, and builds the native stand-in library of stubs/native.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# META-INF is left out but for the Kotlin module files (top-level functions such as viewModelScope)
unjar() {
  unzip -qqo "$1" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
  unzip -qqo "$1" 'META-INF/*.kotlin_module' -d "$2" || [ $? -eq 11 ]
}
mkdir -p $T/classes $T/test-libs $T/aar $T/aar-test $T/aar-res $T/native

# 1. AAR classes (test-only AARs go to test-libs)
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$T/aar/$name" ] || unzip -qo "$aar" -d "$T/aar/$name"
done
for aar in $T/aar-test-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -e "$T/aar-files/$name.aar" ] || [ -e "$T/test-libs/.$name" ] || {
    unzip -qo "$aar" classes.jar -d "$T/aar-test/$name" && unjar "$T/aar-test/$name/classes.jar" $T/test-libs
    touch "$T/test-libs/.$name"; }
done
packages=()
res_dirs=()
for dir in $T/aar/*/; do
  name=$(basename "$dir")
  dest=$T/classes
  if [ ! -e "$dir/.unpacked" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unjar "$jar" "$dest"
    done
    touch "$dir/.unpacked"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  # media's notification styles name core styles that core 1.5.0 no longer has (unused here);
  # the old support library's resources repeat androidx's under the same names (R of its
  # packages is made from those)
  case "$name" in com.android.support.*|android.arch.*) skip_res=1 ;; *) skip_res= ;; esac
  if [ "$name" != androidx.media.media ] && [ -z "$skip_res" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -d "$T/aar-res/$name" ]; then
      cp -r "$dir/res" "$T/aar-res/$name"
      # aapt v1 does not know the <id name=".."/> form of aapt2
      find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec \
        sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    res_dirs+=(-S "$T/aar-res/$name")
  fi
done

# 2. resources: R classes for the app and each library package, and the packaged resources
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

# 3. the first-commit sources that are in the build
rm -rf $T/generated-sources/app
mkdir -p $T/generated-sources/app
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -v '^#' tools/excluded-sources.txt | sed '/^$/d' | sort > $T/excluded.txt || true
comm -23 $T/all-sources.txt $T/excluded.txt > $T/included.txt
(cd src/main/java && tar -cf - -T ../../../$T/included.txt) | tar -xf - -C $T/generated-sources/app
first=$(git rev-list --max-parents=0 HEAD 2>/dev/null | tail -1 || true)
if [ -n "$first" ]; then
  git ls-tree -r --name-only "$first" src/main/java | sed 's#^src/main/java/##' | sort > $T/first-commit-sources.txt
  echo "first-commit source files compiled at their first-commit path: $(comm -12 $T/included.txt $T/first-commit-sources.txt | grep -c .) of 2292"
fi

# 4. native stand-ins
for c in stubs/native/*.c; do
  [ -f "$c" ] || continue
  gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$T/native/lib$(basename "$c" .c).so" "$c"
done
