#!/usr/bin/env python3
"""Build step standing in for the Android Gradle plugin's resource work (run by Maven in generate-sources).

- Unpacks each AAR copied to target/aars: its classes (and libs/*.jar) into target/classes, so that
  javac and the tests see them, and a copy of its res/ that Debian's aapt (v1) can read.
- Runs aapt over such a copy of the app's res/ and the AARs' res/ against framework-res.apk: R.java for the app, the
  chat package and every library package, and the resource package Robolectric loads (binary mode).
- Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
aars, classes = os.path.join(target, "aars"), os.path.join(target, "classes")
unpacked, gen = os.path.join(target, "aar"), os.path.join(target, "generated-sources", "r")
main = os.path.join(base, "src", "main")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zenriro.teacherscorner"
EXTRA_PACKAGES = ["com.zenriro.education.socketio.androidchat"]


def fix_values(text):
    """What aapt v1 rejects in newer AARs: <id name=.../>, <macro>, format= on android: attrs in styleables."""
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>", "", text, flags=re.S)

    def styleable(m):
        return re.sub(r"<attr\b[^>]*name=\"android:[^>]*>",
                      lambda a: re.sub(r"\s+format=\"[^\"]*\"", "", a.group(0)), m.group(0))
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)


def fix_layout(text):
    """aapt v1 wants an id's @+id/ before any @id/ use in one layout."""
    declared = set(re.findall(r"@\+id/([A-Za-z0-9_]+)", text))
    seen = set()

    def use(m):
        name = m.group(1)
        if m.group(0).startswith("@+"):
            seen.add(name)
            return m.group(0)
        if name in declared and name not in seen:
            seen.add(name)
            return "@+id/" + name
        return m.group(0)
    return re.sub(r"@\+?id/([A-Za-z0-9_]+)", use, text)


def copy_res(src, dst):
    """aapt v1 has no navigation type (aapt2's): graphs go in as xml resources under their own names."""
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        rel = "xml" if rel == "navigation" else rel
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(dst, rel, f)
            if f.endswith(".xml"):
                with open(s, encoding="utf-8") as fh:
                    text = fh.read()
                folder = os.path.basename(root)
                if folder.startswith("values"):
                    text = fix_values(text)
                elif folder.startswith(("layout", "navigation")):
                    text = fix_layout(text)
                for old, new in JETIFY:
                    text = text.replace(old.replace("/", "."), new.replace("/", "."))
                text = text.replace("@navigation/", "@xml/")
                with open(d, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(s, d)


# Jetifier's part (the Android Gradle plugin's android.enableJetifier): AARs built on the old support
# library (uCrop 2.2.0) name its classes; these are the ones they use, under their AndroidX names.
JETIFY = [("android/support/annotation/", "androidx/annotation/"),
          ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
          ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
          ("android/support/v7/app/", "androidx/appcompat/app/"),
          ("android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar")]


def jetify_class(data):
    """Rewrites the support-library names in a class file's constant pool (its UTF-8 entries)."""
    if b"android/support/" not in data:
        return data
    out, i, n, k = bytearray(data[:10]), 10, int.from_bytes(data[8:10], "big"), 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while k < n:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unpack_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith(".class") and not n.startswith("META-INF/"):
                dest = os.path.join(classes, n)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, "wb") as fh:
                    fh.write(jetify_class(z.read(n)))


def main_():
    shutil.rmtree(unpacked, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(aars)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        out = os.path.join(unpacked, name)
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(out)
        libs = os.path.join(out, "libs")
        jars = [os.path.join(out, "classes.jar")]
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                unpack_jar(jar)
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            with open(manifest, encoding="utf-8") as fh:
                pkg = re.search(r'package="([^"]+)"', fh.read()).group(1)
            if pkg not in packages and pkg != APP_PACKAGE:
                packages.append(pkg)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(out, "res-aapt")
            copy_res(res, fixed)
            res_dirs.append(fixed)
    app_res = os.path.join(unpacked, "app-res-aapt")
    copy_res(os.path.join(main, "res"), app_res)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(main, "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", apk, "--custom-package", APP_PACKAGE,
           "--extra-packages", ":".join(EXTRA_PACKAGES + packages),
           "-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(main, "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    tools = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as fh:
        fh.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                 "android_custom_package=%s\n" % (apk, os.path.join(main, "AndroidManifest.xml"),
                                                  assets, APP_PACKAGE))


if __name__ == "__main__":
    main_()
