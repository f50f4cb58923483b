#!/usr/bin/env python3
"""Dev-time helper (not part of the build): compute the flat transitive closure of
Android (AAR) dependencies the way Gradle would (highest version wins), because
Google's AAR poms declare their AAR dependencies WITHOUT <type>aar</type>, so Maven
looks for .jar files that do not exist.  Prints a <dependencies> fragment in which
every artifact is listed with its real packaging type and a wildcard exclusion.

usage: aar_closure.py g:a:v [g:a:v ...]   (pin versions with  --pin g:a:v)
"""
import os, subprocess, sys, tempfile, xml.etree.ElementTree as ET

SKIP = set(os.environ.get("SKIP", "").split())   # g:a not served / not wanted (e.g. BRVAH's databinding-runtime)
M2 = os.path.expanduser("~/.m2/repository")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}

def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(coords):
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for g, a, v in missing)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>""")
    r = subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"], capture_output=True, text=True)
    if r.returncode:
        print(r.stdout[-3000:], file=sys.stderr)
        sys.exit("mvn failed")

def txt(e, tag):
    x = e.find("m:" + tag, NS)
    return x.text.strip() if x is not None and x.text else None

def vkey(v):
    out = []
    for p in v.replace("-", ".").split("."):
        out.append((0, int(p), "") if p.isdigit() else (1, 0, p))
    return out

def parse(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {"project.version": v, "pom.version": v, "project.groupId": g, "pom.groupId": g}
    pr = root.find("m:properties", NS)
    if pr is not None:
        for p in pr:
            props[p.tag.split("}")[1]] = (p.text or "").strip()
    def sub(s):
        for k, val in props.items():
            s = s.replace("${" + k + "}", val)
        return s
    packaging = txt(root, "packaging") or "jar"
    deps = []
    ds = root.find("m:dependencies", NS)
    for d in (ds if ds is not None else []):
        if (txt(d, "scope") or "compile") not in ("compile", "runtime"): continue
        if txt(d, "optional") == "true": continue
        dv = txt(d, "version")
        if not dv: continue
        dv = sub(dv).strip("[]")   # gradle strict versions appear as [x]
        dg, da = sub(txt(d, "groupId")), txt(d, "artifactId")
        if (dg + ":" + da) in SKIP: continue
        deps.append((dg, da, dv.split(",")[0]))
    return packaging, deps

def main(args):
    pins = {}
    roots = []
    it = iter(args)
    for x in it:
        if x == "--pin":
            g, a, v = next(it).split(":"); pins[(g, a)] = v
        else:
            roots.append(tuple(x.split(":")))
    best = {}          # (g,a) -> version (highest wins, like gradle)
    frontier = roots
    info = {}
    while frontier:
        todo = []
        for g, a, v in frontier:
            v = pins.get((g, a), v)
            cur = best.get((g, a))
            if cur is None or vkey(v) > vkey(cur):
                best[(g, a)] = v
                todo.append((g, a, v))
        fetch(todo)
        frontier = []
        for g, a, v in todo:
            packaging, deps = parse(g, a, v)
            info[(g, a, v)] = packaging
            frontier += deps
    out = []
    for (g, a), v in sorted(best.items()):
        t = info[(g, a, v)]
        t = "aar" if t == "aar" else "jar"
        out.append((g, a, v, t))
    for g, a, v, t in out:
        ty = f"<type>{t}</type>" if t != "jar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ty}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    print(f"<!-- {len(out)} artifacts, {sum(1 for o in out if o[3]=='aar')} aar -->")

main(sys.argv[1:])
