#!/usr/bin/env python3
"""Make AAR res/ folders (built for aapt2 / compileSdk 31+) digestible for Debian's aapt 1 + API 29 framework-res.

usage: aapt1-sanitize.py <framework-attrs.txt> <src res dir> <dst res dir>
  * <id name=x/>            -> <item type="id" name=x/>     (aapt2-only tag)
  * <macro name=m>v</macro> -> dropped, @macro/m replaced by v (aapt2-only)
  * layout/xml: "@id/x" -> "@+id/x" (forward references)
  * format= dropped on <attr name="android:...">, duplicate <attr> inside one declare-styleable dropped   (constraintlayout)
  * android:X attributes / styleable attrs / style items that API 29 does not know dropped (android:lStar ...)
  * folders qualified -v30 and higher dropped (they reference API 30+ framework resources)
  * navigation folders dropped (aapt 1 has no navigation type)
"""
import os, re, shutil, sys

fw = set(open(sys.argv[1]).read().split())
src, dst = sys.argv[2], sys.argv[3]
shutil.rmtree(dst, ignore_errors=True)
macros = {}
files = []
for d in sorted(os.listdir(src)):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) > 29 or d.startswith("navigation"):  # aapt 1 has no navigation type
        continue
    for f in os.listdir(os.path.join(src, d)):
        files.append((d, f))
texts = {}
for d, f in files:
    p = os.path.join(src, d, f)
    if not f.endswith('.xml'):
        texts[(d, f)] = None
        continue
    t = open(p, encoding='utf-8').read()
    if d.startswith('values'):
        for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[mm.group(1)] = mm.group(2).strip()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)

        def dedupe(m):
            seen, out = set(), []
            for line in m.group(0).split('\n'):
                a = re.search(r'<attr name="([^"]+)"', line)
                if a:
                    n = a.group(1)
                    if n in seen or (n.startswith('android:') and n[8:] not in fw):
                        continue
                    seen.add(n)
                out.append(line)
            return '\n'.join(out)
        t = re.sub(r'<dimen name="([^"]+)">\s*([0-9.]+)(%p?)?\s*</dimen>', lambda m: '<item name="%s" type="dimen" format="%s">%s%s</item>' % (m.group(1), 'fraction' if m.group(3) else 'float', m.group(2), m.group(3) or ''), t)
        t = re.sub(r'(<item name="[^"]+" type="dimen" format=")fraction(">[0-9.]+</item>)', r'\1float\2', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
        # style items naming unknown framework attrs
        t = re.sub(r'\s*<item name="android:([A-Za-z_0-9]+)"[^>]*>[^<]*</item>',
                   lambda m: m.group(0) if m.group(1) in fw else '', t)
    # XML attributes android:X="..." unknown to API 29 (e.g. android:lStar in color selectors)
    t = re.sub(r'\s+android:([A-Za-z_0-9]+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw else '', t)
    if not d.startswith('values'):  # aapt1 wants @+id at the first (forward) use
        t = re.sub(r'"@id/', '"@+id/', t)
    texts[(d, f)] = t
for (d, f), t in texts.items():
    os.makedirs(os.path.join(dst, d), exist_ok=True)
    if t is None:
        shutil.copy(os.path.join(src, d, f), os.path.join(dst, d, f))
        continue
    for _ in range(3):
        t = re.sub(r'@macro/([A-Za-z_0-9.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    open(os.path.join(dst, d, f), 'w', encoding='utf-8').write(t)
