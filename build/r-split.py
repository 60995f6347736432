#!/usr/bin/env python3
"""Give every other package a small R that extends the app's R, instead of a full copy each.

aapt writes one R.java per --extra-packages entry, each holding every resource (545 MB for ~175 packages): too
much for kotlinc and javac. Here aapt writes the app package's R only; its nested classes are made non-final and
each other package gets `public static final class string extends <app>.R.string {}` for each nested class. Java
and Kotlin read inherited static fields through the subclass, and the JVM resolves a library's
getstatic androidx/x/R$string.y in the superclass, so the ids are the same everywhere.
Packages for which the compiled tree holds an R.java of the first commit keep that one (one copy).
Extra packages: the AARs' manifest packages (argv[3], ':'-separated) and every package whose R the compiled
sources import, name, or (in their own package) use unqualified.
usage: r-split.py <generated dir> <app package> <aar packages> <compiled source tree>
"""
import os, re, sys

gen, app, aar, tree = sys.argv[1:5]
app_r = os.path.join(gen, *app.split('.'), 'R.java')
src = open(app_r).read()
src = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', src)
# aapt 1 has no navigation type: graphs stand in res/xml (root <navigation>) and R.navigation names them
res = os.path.join(tree, '..', '..', '..', 'src', 'main', 'res', 'xml')
graphs = sorted(f[:-4] for f in (os.listdir(res) if os.path.isdir(res) else [])
                if f.endswith('.xml') and re.search(r'<navigation[\s>]', open(os.path.join(res, f)).read()))
if graphs:
    fields = ''.join(f'    public static final int {g} = xml.{g};\n' for g in graphs)
    src = src.rstrip()[:-1] + f'  public static class navigation {{\n{fields}  }}\n}}\n'
open(app_r, 'w').write(src)
nested = re.findall(r'public static class (\w+) \{', src)
own, used = set(), set(p for p in aar.split(':') if p)
ref = re.compile(r'(?:^import\s+([\w.]+)\.R\b)|(?<![\w.])((?:[a-z_][\w]*\.)+)R\.(?:' + '|'.join(nested) + r')\b', re.M)
bare = re.compile(r'(?<![\w.])R\.(?:' + '|'.join(nested) + r')\b')
for dp, _, fs in os.walk(tree, followlinks=True):
    for f in fs:
        if f == 'R.java':
            m = re.search(r'^package\s+([\w.]+)', open(os.path.join(dp, f), errors='replace').read(), re.M)
            if m:
                own.add(m.group(1))
        elif f.endswith(('.kt', '.java')):
            text = open(os.path.join(dp, f), errors='replace').read()
            imported = False
            for m in ref.finditer(text):
                used.add(m.group(1) or m.group(2).rstrip('.'))
                imported = imported or bool(m.group(1))
            pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
            if pkg and not imported and bare.search(text):  # R of the file's own package, unqualified
                used.add(pkg.group(1))
n = 0
for pkg in sorted(used - own - {app}):
    if not re.fullmatch(r'[a-z_][\w]*(\.[a-zA-Z_][\w]*)*', pkg) or pkg.startswith(('android.', 'java.')) or pkg == 'android':
        continue
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    body = ''.join(f'  public static final class {c} extends {app}.R.{c} {{ private {c}() {{}} }}\n' for c in nested)
    open(os.path.join(d, 'R.java'), 'w').write(f'package {pkg};\n\npublic final class R {{\n  private R() {{}}\n{body}}}\n')
    n += 1
print(f'r-split: {app}.R holds {len(nested)} types; {n} packages extend it')
