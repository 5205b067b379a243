#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks every AAR that Maven copied to <target>/aars: its classes onto the class path
   (<target>/classes), its res/ and manifest kept for linking.
2. Lays the app's sources to compile in <target>/src/java (links to src/main/java), leaving out
   the files that the pom's build.excluded lists.
3. Merges the library manifests into the app's, and links all resources with Debian's aapt
   against the framework of /usr/share/android-framework-res, writing the app's R and an R for
   each library package whose nested classes extend the app's.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET, PKG, EXCLUDED = sys.argv[1], sys.argv[2], sys.argv[3].split()
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID = "http://schemas.android.com/apk/res/android"
ET.register_namespace("android", ANDROID)
ET.register_namespace("tools", "http://schemas.android.com/tools")


def unpack_aars():
    libs = []
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for name in z.namelist():
                            if (name.endswith(".class") and not name.startswith("META-INF/")
                                    and not name.endswith("module-info.class")) \
                                    or name.endswith(".kotlin_module"):
                                z.extract(name, classes)
        fix_values(out)
        package = ET.parse(os.path.join(out, "AndroidManifest.xml")).getroot().get("package")
        libs.append((out, package))
    return libs


def fix_values(aar_dir):
    """Rewrites the aapt2-only forms of an AAR's values XML into what aapt1 reads."""
    for path in glob.glob(os.path.join(aar_dir, "res", "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def lay_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    out = os.path.join(TARGET, "src", "java")
    shutil.rmtree(out, ignore_errors=True)
    app_dir = PKG.replace(".", "/") + "/"
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            inner = rel[len(app_dir):] if rel.startswith(app_dir) else None
            if inner is not None and any(inner == e or (e.endswith("/") and inner.startswith(e))
                                         for e in EXCLUDED):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(dirpath, f), dest)


def merge_manifest(libs):
    tree = ET.parse(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
    app = tree.getroot().find("application")
    names = {e.get("{%s}name" % ANDROID) for e in app}
    perms = {e.get("{%s}name" % ANDROID) for e in tree.getroot().findall("uses-permission")}
    for lib, _ in libs:
        text = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        lib_root = ET.fromstring(text.replace("${applicationId}", PKG))
        for p in lib_root.findall("uses-permission"):
            if p.get("{%s}name" % ANDROID) not in perms:
                perms.add(p.get("{%s}name" % ANDROID))
                tree.getroot().insert(0, p)
        lib_app = lib_root.find("application")
        for e in (lib_app if lib_app is not None else []):
            name = e.get("{%s}name" % ANDROID)
            if name not in names:
                names.add(name)
                app.append(e)
    out = os.path.join(TARGET, "AndroidManifest.xml")
    tree.write(out, encoding="utf-8", xml_declaration=True)
    return out


def write_ids(res_dirs):
    """aapt1 needs an id declared before @id/x is used: declare every id of every XML once."""
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', open(path, encoding="utf-8", errors="ignore").read()))
    out = os.path.join(TARGET, "ids", "values")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    return os.path.dirname(out)


def link(manifest, libs):
    res_dirs = [os.path.join(ROOT, "src", "main", "res")]
    res_dirs += [os.path.join(lib, "res") for lib, _ in libs if os.path.isdir(os.path.join(lib, "res"))]
    res_dirs.append(write_ids(res_dirs))
    gen = os.path.join(TARGET, "src", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", TARGET,
           "-F", os.path.join(TARGET, "resources.ap_"), "-0", "arsc", "-0", "db", "-0", "sqlite3"]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for res in res_dirs:
        cmd += ["-S", res]
    subprocess.run(cmd, check=True)
    app_r = os.path.join(gen, PKG.replace(".", "/"), "R.java")
    text = open(app_r).read()
    nested = re.findall(r"public static final class (\w+) \{", text)
    open(app_r, "w").write(text.replace("public static final class", "public static class"))
    for package in sorted({p for _, p in libs if p and p != PKG}):
        d = os.path.join(gen, package.replace(".", "/"))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w") as f:
            f.write("package %s;\npublic final class R {\n" % package)
            for n in nested:
                f.write("  public static final class %s extends %s.R.%s {}\n" % (n, PKG, n))
            f.write("}\n")


def main():
    libs = unpack_aars()
    lay_sources()
    link(merge_manifest(libs), libs)


main()
