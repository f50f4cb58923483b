#!/usr/bin/env python3
"""Dev-time helper (not part of the build): finds the source files that compile now and rewrites the ONE
exclude list of pom.xml (between BEGIN/END EXCLUDES) with the rest.  Needs one `mvn compile` first (for
target/classes: the AAR classes and library R classes).  usage: python3 tools/excludes.py [--dry]"""
import os, re, subprocess, sys, tempfile
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
roots = ["src/main/java", "stubs/src/main/java"]
lib = "target/lib-classes"
if not os.path.isdir(lib):   # target/classes minus the project's own classes
    subprocess.run(["cp", "-r", "target/classes", lib], check=True)
    for d in ["com/dorreno"]:
        subprocess.run(["rm", "-rf", os.path.join(lib, d)])
cp = subprocess.run(["mvn", "-B", "-o", "-q", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                     "-Dmdep.outputFile=/dev/stdout"], capture_output=True, text=True).stdout.strip().splitlines()[-1]
cp = re.sub(r"\x1b\[[0-9;]*m", "", cp)
cp = ":".join([lib] + [p for p in cp.split(":") if not p.endswith(".aar")])
lombok = os.path.expanduser("~/.m2/repository/org/projectlombok/lombok/1.18.36/lombok-1.18.36.jar")
files = sorted(os.path.join(dp, f) for r in roots if os.path.isdir(r) for dp, _, fs in os.walk(r) for f in fs if f.endswith(".java"))
bad = set()
while True:
    todo = [f for f in files if f not in bad]
    with tempfile.TemporaryDirectory() as out:
        r = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-Xmaxerrs", "100000",
                            "-proc:full", "-processorpath", lombok, "-cp", cp, "-sourcepath", "", "-implicit:none",
                            "-d", out] + todo, capture_output=True, text=True)
    errs = {os.path.relpath(m) for m in re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M)}
    print(f"{len(todo)} files, {len(errs)} with errors", file=sys.stderr)
    if not errs:
        break
    bad |= {f for f in files if os.path.relpath(f) in errs}
rel = lambda f: next(os.path.relpath(f, r) for r in roots if f.startswith(r + "/"))
ex = sorted(rel(f) for f in bad)
print("\n".join(ex))
if "--dry" not in sys.argv:
    s = open("pom.xml").read()
    a = s.index("\n", s.index("<!-- BEGIN EXCLUDES -->")) + 1
    b = s.index("            <!-- END EXCLUDES -->")
    s = s[:a] + "".join(f"            <exclude>{e}</exclude>\n" for e in ex) + s[b:]
    open("pom.xml", "w").write(s)
    print(f"{len(ex)} excluded of {len(files)}", file=sys.stderr)
