#!/usr/bin/env python3
"""Lay out the sources the build compiles: src/main/java and stubs/ less build/excluded.txt.

build/excluded.txt names the first commit's files not (yet) in the build, one path and its reason a line
("path  # reason"); a path that ends in / leaves out the whole folder. The build reads only this list.
Files named in build/dagger.txt go to target/src/dagger, which the second javac pass (Dagger processor) compiles.
Everything else is linked into target/src/main, the one source root that kotlinc and javac compile.
usage: sources.py <basedir>
"""
import os, shutil, sys

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')


def entries(name):
    p = os.path.join(base, 'build', name)
    if not os.path.exists(p):
        return []
    return [l.split('#', 1)[0].strip() for l in open(p) if l.split('#', 1)[0].strip()]


excluded = entries('excluded.txt')
dirs = tuple(e for e in excluded if e.endswith('/'))
files = set(e for e in excluded if not e.endswith('/'))
dagger = set(entries('dagger.txt'))
out = {k: os.path.join(base, 'target', 'src', k) for k in ('main', 'dagger')}
for d in out.values():
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
count = {'main': 0, 'dagger': 0}
for root in ('src/main/java', 'stubs'):
    for dp, _, fs in os.walk(os.path.join(base, root)):
        for f in fs:
            if not f.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(dp, f), base)
            if rel in files or rel.startswith(dirs):
                continue
            kind = 'dagger' if rel in dagger else 'main'
            dst = os.path.join(out[kind], root.replace('/', '_'), os.path.relpath(os.path.join(dp, f), os.path.join(base, root)))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(base, rel), dst)
            count[kind] += 1
print(f"sources: {count['main']} files to compile, {count['dagger']} for the Dagger pass, {len(excluded)} exclusions")
