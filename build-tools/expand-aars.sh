#!/usr/bin/env bash
# Expands each AAR of $1 into $2/<name>/, rewrites the three constructs of their res/ that Debian's aapt
# rejects, and unzips every classes.jar and libs/*.jar into the class folder $3.
set -euo pipefail
src=$1 out=$2 classes=$3
mkdir -p "$out" "$classes"
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s/(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"/\1/g; s/(<attr [^>]*)format="[^"]*"([^>]*name="android:)/\1\2/g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  touch "$dir/.done"
done
for dir in "$out"/*/; do
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
done
exit 0
