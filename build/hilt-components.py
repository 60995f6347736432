#!/usr/bin/env python3
"""Refresh the project's modules and entry points in the Hilt components
(src/main/java/de/elletec/plus/application/RtlApplication_HiltComponents.java), as Hilt's aggregation would.

Reads the sources in the build (target/src/main, laid out by build/sources.py): every @Module and @EntryPoint /
generated injector with @InstallIn goes to its component; a view model's X_HiltModules.KeyModule goes to
ActivityRetainedC and its BindsModule to ViewModelC; HiltWrapper_ modules are skipped (the module they wrap is
listed); a module already in SingletonC is not repeated in a subcomponent. Hilt's own modules and entry points
(simple names) stay as they are; the project's are written with their full names.
Entry points and view-model modules named in build/hilt-held.txt stay out (their graphs still miss bindings).
usage: python3 build/sources.py . && python3 build/hilt-components.py .
"""
import os, re, sys, collections

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
root = os.path.join(base, 'target', 'src', 'main')
target = os.path.join(base, 'src/main/java/de/elletec/plus/application/RtlApplication_HiltComponents.java')
names = {'SingletonComponent': 'SingletonC', 'ActivityRetainedComponent': 'ActivityRetainedC',
         'ActivityComponent': 'ActivityC', 'ViewModelComponent': 'ViewModelC', 'FragmentComponent': 'FragmentC',
         'ViewComponent': 'ViewC', 'ViewWithFragmentComponent': 'ViewWithFragmentC', 'ServiceComponent': 'ServiceC'}
decl = re.compile(r'((?:(?:@\[[^\]]*\]|@[\w.]+(?:\([^)]*\))?)\s*)+)(?:(?:public|internal|private|abstract|static|final|sealed) )*'
                  r'(?:class|object|interface) (\w+)')
mods, eps = collections.defaultdict(list), collections.defaultdict(list)
for dp, _, fs in os.walk(root):
    for f in sorted(fs):
        text = open(os.path.join(dp, f)).read()
        pkg = re.search(r'^package ([\w.]+)', text, re.M)
        if not pkg:
            continue
        stem = os.path.splitext(f)[0]
        for m in decl.finditer(text):
            ann, name = m.group(1), m.group(2)
            ii = re.search(r'[@\[\s](?:dagger\.hilt\.)?InstallIn\((?:value\s*=\s*)?\{?([\w:.,\s]+)\}?\)', ann)
            if not ii or stem.startswith('HiltWrapper_'):
                continue
            fq = pkg.group(1) + '.' + stem + ('' if name == stem else '.' + name)
            comps = [c.strip().replace('::class', '').replace('.class', '').split('.')[-1] for c in ii.group(1).split(',')]
            if re.search(r'[@\[\s](dagger\.)?Module\b', ann):
                if stem.endswith('_HiltModules'):
                    comps = ['ActivityRetainedComponent' if name == 'KeyModule' else 'ViewModelComponent']
                for c in comps:
                    mods[names[c]].append(fq + '.class')
            else:
                for c in comps:
                    eps[names[c]].append(fq)
held_path = os.path.join(base, 'build', 'hilt-held.txt')
held = set(l.split('#', 1)[0].strip() for l in open(held_path)) - {''} if os.path.exists(held_path) else set()
for d in (mods, eps):
    for comp in d:
        d[comp] = [x for x in d[comp] if x.replace('.class', '') not in held and x.replace('.class', '').rsplit('.', 1)[0] not in held]
own = re.compile(r'^[a-z][\w]*\.')
src = open(target).read()
for comp in names.values():
    pat = re.compile(r'(@(?:Sub)?[cC]omponent\(modules = \{)([^}]*)(\}\)\s*@\w+\s*public abstract static class '
                     + comp + r' implements )([^{]*)\{')
    m = pat.search(src)
    if not m:
        sys.exit(f'{comp} not found in {target}')
    keep_m = [x.strip() for x in m.group(2).split(',') if x.strip() and not own.match(x.strip())]
    new_m = mods[comp] if comp == 'SingletonC' else [x for x in mods[comp] if x not in mods['SingletonC']]
    keep_e = [x.strip() for x in m.group(4).split(',') if x.strip() and not own.match(x.strip())]
    src = src[:m.start()] + m.group(1) + ', '.join(keep_m + new_m) + m.group(3) + \
        ', '.join(keep_e + eps[comp]) + ' {' + src[m.end():]
open(target, 'w').write(src)
print('components:', ', '.join(f'{c} {len(mods[c])}m/{len(eps[c])}e' for c in names.values()))
