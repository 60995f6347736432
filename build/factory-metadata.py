#!/usr/bin/env python3
"""Fill the @QualifierMetadata / @ScopeMetadata of the tree's Dagger factories and members injectors from their sources.

Dagger takes the qualifiers and the scope of a compiled class (or a compiled module's provider) from these annotations
on its generated factory; the decompile left them empty, so without them every qualifier (@IoDispatcher,
@ApplicationContext, @Named ...) and scope (@Singleton ...) of such a class is ignored. Re-run after restoring an
@Inject, a qualifier or a scope: it rewrites only factories whose metadata differs from their source.
usage: python3 build/factory-metadata.py . [-n]   (-n: list, write nothing)
"""
import os, re, sys
base = os.path.abspath(next((a for a in sys.argv[1:] if a != '-n'), '.'))
src = os.path.join(base, 'src/main/java')
qual = {'Named': 'javax.inject.Named', 'ApplicationContext': 'dagger.hilt.android.qualifiers.ApplicationContext',
        'ActivityContext': 'dagger.hilt.android.qualifiers.ActivityContext'}
scope = {'Singleton': 'javax.inject.Singleton', 'Reusable': 'dagger.Reusable'}
for s in ['ActivityScoped', 'ActivityRetainedScoped', 'FragmentScoped', 'ViewModelScoped', 'ServiceScoped', 'ViewScoped']:
    scope[s] = 'dagger.hilt.android.scopes.' + s
QF, SF = {}, {}  # fq -> True for project qualifiers/scopes
files = []
for dp, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            files.append(os.path.join(dp, f))
for p in files:
    t = open(p, errors='ignore').read()
    pkg = re.search(r'^package ([\w.]+)', t, re.M)
    if not pkg: continue
    for m in re.finditer(r'@(?:javax\.inject\.)?(Qualifier|Scope)\b[^\n]*\n(?:\s*@[^\n]*\n)*\s*(?:public\s+|internal\s+)?(?:annotation class|@interface)\s+(\w+)', t):
        fq = pkg.group(1) + '.' + m.group(2)
        outer = [o for o in re.finditer(r'^(?:internal |public )?(?:object|class|interface) (\w+)', t[:m.start()], re.M)]
        if outer and re.search(r'^\s+', t[m.start():m.end()].split('\n')[-1]):
            fq = pkg.group(1) + '.' + outer[-1].group(1) + '.' + m.group(2)
        (QF if m.group(1) == 'Qualifier' else SF)[fq] = True
def resolve(name, text, pkg, known, proj):
    if '.' in name:
        if name in proj or name in known.values(): return name
        head, rest = name.split('.', 1)
        m = re.search(r'^import ([\w.]+\.' + head + r')\s*$', text, re.M)
        cand = (m.group(1) if m else pkg + '.' + head) + '.' + rest
        return cand if cand in proj else None
    m = re.search(r'^import ([\w.]+)\.' + name + r'\s*$', text, re.M)
    if m:
        fq = m.group(1) + '.' + name
        if fq in proj or fq in known.values(): return fq
        return None
    if pkg + '.' + name in proj: return pkg + '.' + name
    if name in known:  # java star/implicit
        return known[name]
    return None
def anns(chunk):
    return re.findall(r'@([\w.]+)', chunk)
def params_after(text, idx):
    # text[idx] == '(' ; return content up to matching paren
    depth = 0
    for i in range(idx, len(text)):
        c = text[i]
        if c == '(': depth += 1
        elif c == ')':
            depth -= 1
            if depth == 0: return text[idx+1:i]
    return ''
def find_source(pkgdir, name):
    for ext in ('.kt', '.java'):
        p = os.path.join(pkgdir, name + ext)
        if os.path.exists(p): return p
    return None
# files out of the build (build/excluded.txt; a path ending in / is a folder) keep their text
out = [l.split('  #')[0].strip() for l in open(os.path.join(base, 'build/excluded.txt')) if l.strip() and not l.startswith('#')]
def excluded(p):
    r = os.path.relpath(p, base)
    return any(r == e or (e.endswith('/') and r.startswith(e)) for e in out)
changed = 0; unresolved = 0; report = []
for p in files:
    fn = os.path.basename(p)
    if excluded(p): continue
    if not (fn.endswith('_Factory.java') or fn.endswith('Factory.java') or fn.endswith('_MembersInjector.java')): continue
    t = open(p).read()
    if not re.search(r'^@(QualifierMetadata|ScopeMetadata)\b', t, re.M): continue
    d = os.path.dirname(p); stem = fn[:-5]
    q, sc = [], []
    def addq(names, text, pkg):
        for a in names:
            fq = resolve(a, text, pkg, qual, QF)
            if fq and fq not in q: q.append(fq)
    def adds(names, text, pkg):
        for a in names:
            fq = resolve(a, text, pkg, scope, SF)
            if fq and fq not in sc: sc.append(fq)
    ok = False
    if stem.endswith('_MembersInjector') or stem.endswith('_Factory'):
        cls = stem.rsplit('_', 1)[0]
        parts = cls.split('_')
        sp = find_source(d, parts[0])
        if sp:
            text = open(sp, errors='ignore').read(); pkg = re.search(r'^package ([\w.]+)', text, re.M).group(1)
            inner = parts[-1]
            m = re.search(r'((?:@[\w.]+(?:\([^)]*\))?\s*)*)(?:(?:public|internal|private|abstract|open|final|data|sealed|static)\s+)*class\s+' + inner + r'\b', text)
            if m:
                ok = True
                if stem.endswith('_Factory'):
                    adds(anns(m.group(1)), text, pkg)
                    # kotlin primary ctor or java @Inject ctor
                    rest = text[m.end():]
                    km = re.match(r'\s*(?:<[^>]*>)?\s*(?:(?:@\w+\s+)*(?:internal|private|public|protected)?\s*(?:@\w+\s+)*constructor)?\s*\(', rest)
                    # a Kotlin class whose @Inject sits on a secondary constructor: that one is the factory's
                    sm = re.search(r'@Inject\s+(?:(?:internal|private|public|protected)\s+)?constructor\s*\(', rest) if sp.endswith('.kt') else None
                    if sm and not (km and '@Inject' in rest[:km.end()]):
                        addq(anns(params_after(rest, sm.end()-1)), text, pkg)
                    elif km and sp.endswith('.kt'):
                        addq(anns(params_after(rest, km.end()-1)), text, pkg)
                    else:
                        jm = re.search(r'@Inject\s+(?:public\s+|protected\s+)?' + inner + r'\s*\(', text) or re.search(r'@Inject\s+constructor\s*\(', text)
                        if jm: addq(anns(params_after(text, jm.end()-1)), text, pkg)
                else:
                    for fm in re.finditer(r'@Inject\b((?:\s*@[\w.]+(?:\([^)]*\))?)*)\s*(?:(?:lateinit|public|internal|protected|private)\s+)*(?:var|val|[\w.<>]+\s+\w+\s*;)', text):
                        addq(anns(fm.group(1)), text, pkg)
                    for fm in re.finditer(r'((?:@[\w.]+(?:\([^)]*\))?\s*)*)@Inject\s*(?:(?:lateinit|public|internal|protected|private)\s+)*(?:var|val)', text):
                        addq(anns(fm.group(1)), text, pkg)
    if not ok and stem.endswith('_HiltModules_KeyModule_ProvideFactory'):
        # a view model's key provider: Hilt marks it @HiltViewModelMap.KeySet (without it the key misses Hilt's key set)
        ok = True; q.append('dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet')
    if not ok and stem.endswith('Factory') and '_' in stem:
        mod, meth = stem.split('_', 1)
        if meth.startswith('Companion_'): meth = meth[len('Companion_'):]
        meth = re.sub(r'Factory$', '', meth); meth = meth.split('$')[0]
        meth = meth[:1].lower() + meth[1:]
        sp = find_source(d, mod)
        if sp:
            text = open(sp, errors='ignore').read(); pkg = re.search(r'^package ([\w.]+)', text, re.M).group(1)
            mm = re.search(r'((?:@[\w.]+(?:\([^)]*\))?\s*)*)(?:(?:public|internal|private|protected|static|abstract|final|open)\s+)*(?:fun\s+(?:[\w.<>]+\.)?|[\w.<>?, ]+\s+)' + meth + r'\s*\(', text)
            if mm:
                ok = True
                addq(anns(mm.group(1)), text, pkg); adds(anns(mm.group(1)), text, pkg)
                addq(anns(params_after(text, mm.end()-1)), text, pkg)
    if not ok:
        unresolved += 1; continue
    new = t
    if q:
        v = '"%s"' % q[0] if len(q) == 1 else '{' + ', '.join('"%s"' % x for x in q) + '}'
        new = re.sub(r'^@QualifierMetadata(\([^)]*\))?\s*$', '@QualifierMetadata(' + v + ')', new, count=1, flags=re.M)
    if sc:
        new = re.sub(r'^@ScopeMetadata(\([^)]*\))?\s*$', '@ScopeMetadata("' + sc[0] + '")', new, count=1, flags=re.M)
    if new != t:
        changed += 1; report.append('fill %s q=%s s=%s' % (os.path.relpath(p, base), q, sc))
        if '-n' not in sys.argv: open(p, 'w').write(new)
print('\n'.join(report)); print('changed', changed, '(sources not found for', unresolved, ')', file=sys.stderr)
