#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aars by Maven) into target/classes, adapts their
# resources to Debian's aapt v1 and builds R.java and the resource APK that Robolectric loads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-res" "$t/generated-sources/r" "$t/lstar"
mkdir -p "$t/classes" "$t/aar-res" "$t/generated-sources/r" "$t/lstar/res/values"

pkgs=(); resdirs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$t/aar-res/$name"; mkdir -p "$d"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' AndroidManifest.xml -d "$d" 2>/dev/null || true
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -x module-info.class "META-INF/versions/*" -d "$t/classes" >/dev/null 2>&1 || true; }
  done
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/res" ] && resdirs+=("$d/res")
done

# aapt v1 reads neither aapt2's forms nor API 31+ resource folders.
find "$t/aar-res" -type d -path '*/res/*-v3[1-9]*' -prune -exec rm -rf {} +
python3 - "$t/aar-res" <<'PY'
import os, re, sys
root = sys.argv[1]
macros = {}
files = []
for dp, dn, fn in os.walk(root):
    for f in fn:
        if f.endswith('.xml') and '/res/' in dp + '/':
            files.append(os.path.join(dp, f))
for p in files:
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2).strip()
for p in files:
    s = open(p, encoding='utf-8').read(); o = s
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
    if os.path.basename(os.path.dirname(p)).startswith('values'):
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
        s = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                   r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
    else:
        s = re.sub(r'"@id/', '"@+id/', s)
    if s != o:
        open(p, 'w', encoding='utf-8').write(s)
PY

# A one-attribute "android" package that gives aapt android:lStar (API 31).
cat > "$t/lstar/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$t/lstar/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x0101064b"/>
</resources>
XML
aapt package -f -x -M "$t/lstar/AndroidManifest.xml" -S "$t/lstar/res" -F "$t/lstar/lstar.apk" >/dev/null

sargs=(); for r in "${resdirs[@]}"; do sargs+=(-S "$r"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${sargs[@]}" -I "$fw" -I "$t/lstar/lstar.apk" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_" 2>&1 \
  | grep -vE 'entry count inconsistent|ResourceType W' || true
[ -f "$t/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
