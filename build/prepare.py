#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Puts each AAR's classes.jar and libs/*.jar on the class path (unzipped into target/classes).
2. Copies each AAR's res, rewritten so that Debian's aapt (API-29 framework) reads it.
3. Runs aapt over the app's res and the libraries' res: the app's R.java, R.txt and the
   resource APK that Robolectric reads; then writes each library's R from its own R.txt names
   with the ids of the app's R.txt.
4. Stages the sources of the parts listed in build/parts.txt into target/stage-src, and the tests
   (less those that parts.txt leaves out as "- test/<path>") into target/stage-test.
5. Writes Robolectric's test_config.properties.
   The insurer flavour (src/marmaladeyoungdriver) gets its merged manifest and its own resource APK (the app's
   resources with the flavour's res over them, under the flavour's package) in target/marmaladeyoungdriver, and
   its test_config.properties in com/android/tools/marmaladeyoungdriver/ on the test class path (read by the
   flavour's test runner).
6. Compiles the stand-ins for native libraries (stubs/native: SQLCipher, the sensor-flow engine) into target/native.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.environ.get('BUILD_TARGET', os.path.join(ROOT, 'target'))
AARS = os.path.join(T, 'aars')
CLASSES = os.path.join(T, 'classes')
LIBRES = os.path.join(T, 'aar-res')
GEN = os.path.join(T, 'generated-sources', 'r')
STAGE = os.path.join(T, 'stage-src')
APP_PKG = 'com.talvario.drivewell'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
FLAVOUR = 'marmaladeyoungdriver'
FLAVOUR_DIR = os.path.join(T, FLAVOUR)


def unpack_classes(aars):
    stamp = os.path.join(T, 'aar-classes.stamp')
    names = sorted(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names):
        return
    os.makedirs(CLASSES, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with z.open(n) as jf:
                        data = jf.read()
                    tmp = os.path.join(T, 'tmp.jar')
                    open(tmp, 'wb').write(data)
                    with zipfile.ZipFile(tmp) as j:
                        for m in j.namelist():
                            if m.endswith('/') or (m.startswith('META-INF/') and not m.endswith('.kotlin_module')):
                                continue
                            out = os.path.join(CLASSES, m)
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with j.open(m) as src, open(out, 'wb') as dst:
                                dst.write(src.read())
                    os.remove(tmp)
    open(stamp, 'w').write('\n'.join(names))


def version_above_29(folder):
    m = re.search(r'-v(\d+)', folder)
    return m and int(m.group(1)) > 29


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    for name in re.findall(r'<item name="([^"]+)" type="fraction">', text):
        text = text.replace('@dimen/%s<' % name, '@fraction/%s<' % name)

    def styleable(m):
        body = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
        return body.replace('name="android:lStar"', 'name="lStar"')
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def copy_res(aar, z):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(LIBRES, name)
    if os.path.isdir(dest):
        return dest if os.listdir(dest) else None
    os.makedirs(dest)
    any_res = False
    macros = {}
    for n in z.namelist():
        if n.startswith('res/values') and n.endswith('.xml'):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')))
    for n in z.namelist():
        if not n.startswith('res/') or n.endswith('/'):
            continue
        folder = n.split('/')[1]
        if version_above_29(folder):
            continue
        data = z.read(n)
        if n.endswith('.xml'):
            text = data.decode('utf-8')
            if folder.startswith('values'):
                text = rewrite_values(text)
            elif folder.startswith('layout'):
                text = re.sub(r'@id/', '@+id/', text)
            if folder.startswith('color') or folder.startswith('drawable'):
                text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            while '@macro/' in text:
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            data = text.encode('utf-8')
        out = os.path.join(dest, n[4:])
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, 'wb').write(data)
        any_res = True
    return dest if any_res else None


def aar_package(z):
    m = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml'))
    return m.group(1).decode() if m else None


def parse_rtxt(path):
    ids = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            ids[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return ids


def write_lib_r(pkg, lib_rtxt, app_ids):
    lines = ['package %s;' % pkg, '', 'public final class R {']
    by_type = {}
    for line in lib_rtxt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            by_type.setdefault(parts[1], []).append((parts[0], parts[2]))
    for typ, entries in sorted(by_type.items()):
        lines.append('  public static final class %s {' % typ)
        for jtype, name in entries:
            value = app_ids.get((typ, name)) or app_ids.get((typ, name.replace('_android_', '_')))
            if value:
                v = value[1]
            else:
                v = '{ }' if jtype == 'int[]' else '0'
            if jtype == 'int[]':
                v = 'new int[]' + v
            lines.append('    public static %s %s = %s;' % (jtype, name, v))
        lines.append('  }')
    lines.append('}')
    out = os.path.join(GEN, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write('\n'.join(lines) + '\n')


def resources(aars):
    lib_dirs, lib_r = [], []
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            d = copy_res(aar, z)
            if d:
                lib_dirs.append(d)
            if 'R.txt' in z.namelist():
                pkg = aar_package(z)
                rtxt = z.read('R.txt').decode()
                if pkg and rtxt.strip() and pkg != APP_PKG:
                    lib_r.append((pkg, rtxt))
    if os.path.isdir(GEN):
        shutil.rmtree(GEN)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    if os.path.isdir(os.path.join(os.path.dirname(APP_RES), 'assets')):
        cmd += ['-A', os.path.join(os.path.dirname(APP_RES), 'assets')]
    for d in lib_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', GEN, '--output-text-symbols', T,
            '-F', os.path.join(T, 'resources.ap_'),
            '--min-sdk-version', '21', '--target-sdk-version', '34']
    aapt(cmd)
    # the flavour: its manifest and package, the app's resources with its own over them (the same ids)
    flavour_manifest()
    to_flavour = {MANIFEST: os.path.join(FLAVOUR_DIR, 'AndroidManifest.xml'), GEN: os.path.join(FLAVOUR_DIR, 'gen'),
                  T: FLAVOUR_DIR, os.path.join(T, 'resources.ap_'): os.path.join(FLAVOUR_DIR, 'resources.ap_')}
    os.makedirs(os.path.join(FLAVOUR_DIR, 'gen'), exist_ok=True)
    fcmd = [to_flavour.get(c, c) for c in cmd] + ['--custom-package', APP_PKG]
    flavour_res = os.path.join(ROOT, 'src', FLAVOUR, 'res')
    if os.path.isdir(flavour_res):
        fcmd[fcmd.index(APP_RES) - 1:fcmd.index(APP_RES) - 1] = ['-S', flavour_res]  # the first -S takes precedence
    aapt(fcmd)
    if open(os.path.join(FLAVOUR_DIR, 'R.txt')).read() != open(os.path.join(T, 'R.txt')).read():
        sys.exit('src/%s/res may only override the app\'s resources (the app\'s R gives the ids)' % FLAVOUR)
    app_ids = parse_rtxt(os.path.join(T, 'R.txt'))
    done = set()
    for pkg, rtxt in lib_r:
        if pkg not in done:
            done.add(pkg)
            write_lib_r(pkg, rtxt, app_ids)


def aapt(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit('aapt failed')


def flavour_manifest():
    """Merges src/<flavour>/AndroidManifest.xml over the main one as a flavour's build does."""
    import xml.etree.ElementTree as ET
    A, TOOLS = '{http://schemas.android.com/apk/res/android}', '{http://schemas.android.com/tools}'
    ET.register_namespace('android', A[1:-1])
    main = ET.parse(MANIFEST).getroot()
    over = ET.parse(os.path.join(ROOT, 'src', FLAVOUR, 'AndroidManifest.xml')).getroot()
    pkg = over.get('package')
    main.set('package', pkg)
    app, over_app = main.find('application'), over.find('application')
    app.attrib.update(over_app.attrib)
    for e in app.iter():
        # the application id in the main manifest's own actions and authorities
        key = A + ('authorities' if e.tag == 'provider' else 'name')
        if e.tag in ('provider', 'action') and e.get(key, '').startswith(APP_PKG + '.'):
            e.set(key, pkg + e.get(key)[len(APP_PKG):])
    for e in over_app:
        for old in [c for c in app if c.tag == e.tag and c.get(A + 'name') == e.get(A + 'name')]:
            app.remove(old)
        if e.get(TOOLS + 'node') != 'remove':
            app.append(e)
    os.makedirs(FLAVOUR_DIR, exist_ok=True)
    ET.ElementTree(main).write(os.path.join(FLAVOUR_DIR, 'AndroidManifest.xml'), encoding='utf-8', xml_declaration=True)


def stage_tests(left_out):
    src = os.path.join(ROOT, 'src', 'test', 'java')
    dest = os.path.join(T, 'stage-test')
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    os.makedirs(dest)
    for path in glob.glob(os.path.join(src, '**', '*.java'), recursive=True):
        rel = os.path.relpath(path, src)
        if 'test/' + rel in left_out:
            continue
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        os.symlink(path, out)


def stage():
    listed, left_out = [], []
    for line in open(os.path.join(ROOT, 'build', 'parts.txt')):
        line = line.split('#', 1)[0].strip()
        if line.startswith('- '):
            left_out.append(line[2:].strip())
        elif line:
            listed.append(line)
    if os.path.isdir(STAGE):
        shutil.rmtree(STAGE)
    os.makedirs(STAGE)
    src = os.path.join(ROOT, 'src', 'main', 'java')
    for folder in listed:
        for path in glob.glob(os.path.join(src, folder, '**', '*'), recursive=True):
            rel = os.path.relpath(path, src)
            if not os.path.isfile(path) or not rel.endswith(('.java', '.kt')):
                continue
            if any(rel == x or rel.startswith(x.rstrip('/') + '/') for x in left_out):
                continue
            out = os.path.join(STAGE, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not os.path.exists(out):
                os.symlink(path, out)
    stage_tests(left_out)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PKG)
    os.makedirs(os.path.join(d, FLAVOUR), exist_ok=True)
    with open(os.path.join(d, FLAVOUR, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(FLAVOUR_DIR, 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(FLAVOUR_DIR, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PKG)


def native_stubs():
    out = os.path.join(T, 'native')
    os.makedirs(out, exist_ok=True)
    jdk = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    for src in glob.glob(os.path.join(ROOT, 'stubs', 'native', '*.c')):
        name = os.path.basename(src)[:-2]
        subprocess.run(['gcc', '-shared', '-fPIC', '-I', os.path.join(jdk, 'include'), '-I', os.path.join(jdk, 'include', 'linux'),
                        '-o', os.path.join(out, 'lib%s.so' % name), src], check=True)


def main():
    aars = sorted(glob.glob(os.path.join(AARS, '*.aar')))
    unpack_classes(aars)
    resources(aars)
    stage()
    os.makedirs(os.path.join(ROOT, 'stubs'), exist_ok=True)
    test_config()
    native_stubs()


if __name__ == '__main__':
    main()
