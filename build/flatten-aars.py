#!/usr/bin/env python3
"""Flatten the Android (AAR) dependency graph into an explicit Maven dependency list.

Why: androidx / material / hilt POMs use Gradle conventions that Maven 3 cannot resolve as-is:
  * exact-version ranges like [2.6.1] that conflict between libraries -> Maven fails;
  * AAR dependencies declared without <type>aar</type> -> Maven looks for a .jar that does not exist;
  * Kotlin-multiplatform root artifacts (e.g. androidx.compose.ui:ui) whose code is in ui-android.
This script walks the POMs itself (highest version wins, like Gradle), downloading missing POMs
with the ordinary mvn client, and prints <dependency> entries (type taken from the POM packaging)
each with a *:* exclusion, so Maven never sees the transitive androidx graph.
Non-Android artifacts (kotlin-stdlib, coroutines, dagger, guava...) are emitted WITHOUT exclusions
and left to Maven's normal transitive resolution.

usage: flatten-aars.py roots.txt > target/flat-deps.xml   (roots.txt: g:a:v per line)
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
WALK = re.compile(r'.')


ALIGN = {'androidx.lifecycle', 'androidx.activity', 'androidx.savedstate', 'androidx.core',
         'androidx.emoji2', 'androidx.appcompat', 'androidx.fragment'} | {
         'androidx.compose.' + x for x in ('ui', 'runtime', 'foundation', 'animation')}


def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def fetch_poms(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
                f'<dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-fae', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout[-3000:])


def parse(g, a, v):
    t = ET.parse(pom_path(g, a, v)).getroot()
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g}
    for p in t.findall(f'{NS}properties/*'):
        props[p.tag.replace(NS, '')] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    pk = t.findtext(NS + 'packaging') or 'jar'
    deps = []
    for d in t.findall(f'{NS}dependencies/{NS}dependency'):
        sc = d.findtext(NS + 'scope') or 'compile'
        if sc not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '') == 'true':
            continue
        ver = sub(d.findtext(NS + 'version')).strip()
        ver = re.sub(r'^[\[(]([^,\])]*).*$', r'\1', ver)  # [1.2.3] or [1.2,2) -> lower bound
        deps.append((sub(d.findtext(NS + 'groupId')), d.findtext(NS + 'artifactId'), ver))
    return pk, deps


PIN = {}  # g:a or g:* -> version that wins over any other (roots lines starting with '=')


def pinned(g, a, v):
    return PIN.get(f'{g}:{a}', PIN.get(f'{g}:*', v))


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def main():
    lines = [l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
    for l in lines:
        if l.startswith('='):
            g, a, v = l[1:].split(':')
            PIN[f'{g}:{a}'] = v
    roots = [tuple(l.split(':')) for l in lines if not l.startswith('=')]
    best = {}          # g:a -> version
    info = {}          # (g,a,v) -> (packaging, deps)
    todo = list(roots)
    for g, a, v in roots:
        best[(g, a)] = v
    while todo:
        fetch_poms([x for x in todo if WALK.match(f'{x[0]}:{x[1]}')])
        nxt = []
        for g, a, v in todo:
            if (g, a, v) in info or not WALK.match(f'{g}:{a}'):
                continue
            if not os.path.exists(pom_path(g, a, v)):
                sys.stderr.write(f'missing pom {g}:{a}:{v}\n'); info[(g, a, v)] = ('missing', []); continue
            info[(g, a, v)] = parse(g, a, v)
            for dg, da, dv in info[(g, a, v)][1]:
                if not dv:
                    continue
                dv = pinned(dg, da, dv)
                cur = best.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur):
                    best[(dg, da)] = dv
                    nxt.append((dg, da, dv))
        if not nxt:  # align version families (Gradle does this with .module constraints)
            for ga, v in list(best.items()):
                if ga[0] in ALIGN and f'{ga[0]}:*' not in PIN and f'{ga[0]}:{ga[1]}' not in PIN:
                    m = max((vv for (g2, _), vv in best.items() if g2 == ga[0]), key=vkey)
                    if m != v:
                        best[ga] = m; nxt.append((*ga, m))
        todo = nxt
    # closure using best versions only
    seen, stack = set(), [(g, a) for g, a, _ in roots]
    while stack:
        ga = stack.pop()
        if ga in seen:
            continue
        seen.add(ga)
        gav = (*ga, best[ga])
        if gav in info:
            stack += [(dg, da) for dg, da, _ in info[gav][1] if (dg, da) in best]
    out = []
    for ga in sorted(seen):
        g, a = ga; v = best[ga]
        pk, deps = info.get((g, a, v), ('jar', []))
        if pk == 'missing':  # not served here
            continue
        walked = (g, a, v) in info
        # KMP root: code lives in the -android / -jvm sibling it depends on
        if any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in deps):
            continue
        typ = '<type>aar</type>' if pk == 'aar' else ''
        exc = ('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
               if walked else '')
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{exc}</dependency>')
    print('\n'.join(out))


main()
