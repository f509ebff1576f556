#!/usr/bin/env python3
"""generate-sources step of pom.xml: unpacks the AARs (classes into the output directory, res
cleaned for aapt 1 on a copy), pins the given R files' ids in a public.xml, runs Debian's aapt
for every R class and the resource package, copies the sources that compile (src/main/java less
build/not-compiled.txt, plus stubs/) to <build>/src and writes Robolectric's test_config."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
JAVA = os.path.join(ROOT, 'src/main/java')
R_FILES = ['com/example/sadas/R.java', 'com/zennefen/music/R.java', 'com/lanbetix/common/zennefen/R.java']
APP_PACKAGES = ['com.zennefen.music', 'com.lanbetix.common.zennefen']


def unpack_aars():
    """Each AAR once: classes.jar (and libs/*.jar) into classes/, res/ cleaned into aar-res/."""
    res_dirs, packages = [], []
    classes = os.path.join(OUT, 'classes')
    for f in sorted(os.listdir(os.path.join(OUT, 'aar-files'))):
        name = f[:-4]
        dest = os.path.join(OUT, 'aars', name)
        if not os.path.exists(dest + '.unpacked'):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(OUT, 'aar-files', f)) as z:
                z.extractall(dest)
            libs = os.listdir(dest + '/libs') if os.path.isdir(dest + '/libs') else []
            for jar in ['classes.jar'] + ['libs/' + j for j in libs if j.endswith('.jar')]:
                if os.path.exists(os.path.join(dest, jar)):
                    with zipfile.ZipFile(os.path.join(dest, jar)) as z:
                        for n in z.namelist():
                            if (not n.startswith('META-INF/') or n.endswith('.kotlin_module')) and not n.endswith('/'):
                                os.makedirs(os.path.dirname(os.path.join(classes, n)), exist_ok=True)
                                data = z.read(n)
                                open(os.path.join(classes, n), 'wb').write(
                                    jetify(data) if n.endswith('.class') and b'android/support/' in data else data)
            if os.path.isdir(dest + '/res'):
                clean_res(dest + '/res')
            open(dest + '.unpacked', 'w').close()
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(dest + '/res'):
            res_dirs.append(dest + '/res')
    return res_dirs, packages


# SmartRefreshLayout's kernel is built on the support library: its class references are moved to
# AndroidX, as the Jetifier would (the design library's classes have no AndroidX copy here and stay).
JETIFY = [(b'android/support/annotation/', b'androidx/annotation/'),
          (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
          (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
          (b'android/support/v4/view/', b'androidx/core/view/'),
          (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
          (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Rewrites the UTF-8 entries of a class file's constant pool."""
    out, i, n, k = bytearray(data[:10]), 10, int.from_bytes(data[8:10], 'big'), 1
    while k < n:
        tag = data[i]
        if tag == 1:
            size = int.from_bytes(data[i + 1:i + 3], 'big')
            s = data[i + 3:i + 3 + size]
            for a, b in JETIFY:
                s = s.replace(a, b)
            out += bytes([1]) + len(s).to_bytes(2, 'big') + s
            i += 3 + size
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
            k += 1 if tag in (5, 6) else 0
        k += 1
    return bytes(out + data[i:])


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


KNOWN = None


def clean_res(res):
    """The four clean-ups deps.md names, done in place on the unpacked copy."""
    global KNOWN
    shutil.rmtree(os.path.join(res, 'values-v31'), ignore_errors=True) if 'splashscreen' in res else None
    for d in os.listdir(res):
        if not d.startswith('values'):
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            t = open(p, encoding='utf-8').read()
            n = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            n = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', n)
            n = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', n)

            def known(m):
                global KNOWN
                if KNOWN is None:
                    KNOWN = framework_attrs()
                return m.group(0) if m.group(2) in KNOWN else ''
            n = re.sub(r'<(attr|item) name="android:(\w+)"(\s*/>|[^<]*</item>)', known, n)
            if n != t:
                open(p, 'w', encoding='utf-8').write(n)


def given_ids():
    """name -> id of every resource in the given R files; styleable attrs from their arrays."""
    ids = {}
    for rel in R_FILES:
        text = open(os.path.join(JAVA, rel), encoding='utf-8').read()
        segs = re.split(r'\n\s*public static final class (\w+) \{', text)
        for cls, body in zip(segs[1::2], segs[2::2]):
            if cls == 'styleable':
                arrays = {n: [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', v)]
                          for n, v in re.findall(r"int\[\] (\w+) = (?:new int\[\])?\{([^}]*)\}", body, re.S)}
                for field, idx in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', body):
                    n = max((n for n in arrays if field.startswith(n + '_')), key=len)
                    if not field[len(n) + 1:].startswith('android_'):
                        ids[('attr', field[len(n) + 1:])] = arrays[n][int(idx, 0)]
            else:
                for name, val in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', body):
                    ids[(cls, name)] = int(val, 0)
    return ids


def aapt(res_dirs, packages, gen, symbols=None):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.environ.get('PREPARE_MANIFEST', os.path.join(ROOT, 'src/main/AndroidManifest.xml')), '-I', FRAMEWORK,
           '--extra-packages', ':'.join(packages), '-J', gen]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    cmd += ['--output-text-symbols', symbols] if symbols else ['-F', os.path.join(OUT, 'app.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr[-6000:])


def stamp(dirs):
    h = ['%s:%d' % (d, os.stat(d).st_mtime_ns) for d in dirs if os.path.isfile(d)]
    for d in dirs:
        for dp, _, fs in os.walk(d):
            h += ['%s:%d' % (os.path.join(dp, f), os.stat(os.path.join(dp, f)).st_mtime_ns) for f in fs]
    return '\n'.join(sorted(h))


def resources():
    aar_res, packages = unpack_aars()
    inputs = stamp([os.path.join(ROOT, d) for d in ('src/main/res', 'src/main/assets', 'src/main/AndroidManifest.xml')]
                   + [os.path.join(JAVA, r) for r in R_FILES]) + str(os.environ.get('PREPARE_RES'))
    done = os.path.join(OUT, 'resources.stamp')
    if os.path.exists(done) and open(done).read() == inputs and os.path.exists(os.path.join(OUT, 'app.ap_')):
        return
    app_res = [d for d in [os.environ.get('PREPARE_RES', os.path.join(ROOT, 'src/main/res'))] if os.path.isdir(d)]
    packages = sorted(set(packages + APP_PACKAGES) - {'com.example.sadas'})
    # Pass 1 tells which names are defined; pass 2 pins those of the given R files.
    sym = os.path.join(OUT, 'r-symbols')
    os.makedirs(sym, exist_ok=True)
    aapt(app_res + aar_res, packages, os.path.join(OUT, 'r-pass1'), sym)
    defined = {(t, n) for t, n in re.findall(r'^int(?:\[\])? (\w+) (\w+) ', open(sym + '/R.txt').read(), re.M)}
    # public.xml must sit in the base resource dir, so the app's res is copied there with it;
    # each given id is declared there too, since ids made by @+id in an overlay don't count.
    base = os.path.join(OUT, 'app-res')
    shutil.rmtree(base, ignore_errors=True)
    shutil.copytree(app_res[0], base) if app_res else os.makedirs(base)
    os.makedirs(base + '/values', exist_ok=True)
    pins = sorted(given_ids().items(), key=lambda kv: kv[1])
    styles = {}  # R spells a style's dots as underscores
    for d, _, fs in os.walk(base):
        for f in fs:
            if f.endswith('.xml') and os.path.basename(d).startswith('values'):
                for s in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(d, f), encoding='utf-8').read()):
                    styles[s.replace('.', '_')] = s
    with open(base + '/values/public.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (t, n), v in pins:
            if t == 'id':
                f.write('  <item type="id" name="%s"/>\n' % n)
            # aapt 1 needs attr as type 1, where the given anim ids sit: those two types float.
            if (t == 'id' or (t, n) in defined) and t not in ('attr', 'anim'):
                f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, styles.get(n, n) if t == 'style' else n, v))
        f.write('</resources>\n')
    gen = os.path.join(OUT, 'generated-sources/r')
    aapt([base] + aar_res, packages, gen)
    # deps.md fix 4: the lStar attr dropped for aapt 1 is read by core on SDK >= 31.
    core = os.path.join(gen, 'androidx/core/R.java')
    t = open(core).read()
    idx = re.search(r'ColorStateListItem_lStar\s*=\s*(\d+);', t)
    if idx and 'ColorStateListItem_android_lStar' not in t:
        t = t.replace('public static final int ColorStateListItem_lStar',
                      'public static final int ColorStateListItem_android_lStar = %s;\n'
                      '    public static final int ColorStateListItem_lStar' % idx.group(1), 1)
        open(core, 'w').write(t)
    open(done, 'w').write(inputs)


def sources():
    skip = set(R_FILES)
    listed = os.environ.get('NOT_COMPILED', os.path.join(ROOT, 'build/not-compiled.txt'))
    if os.path.exists(listed):
        skip |= {l.split('#')[0].strip() for l in open(listed, encoding='utf-8')}
    dest = os.path.join(OUT, 'src')
    shutil.rmtree(dest, ignore_errors=True)
    for base in (JAVA, os.path.join(ROOT, 'stubs')):
        for dirpath, _, files in os.walk(base):
            for f in files:
                rel = os.path.relpath(os.path.join(dirpath, f), base)
                if f.endswith(('.kt', '.java')) and rel not in skip and '/data/' not in '/' + rel:
                    # by package, so that Kotlin finds the Java stand-ins beside the app's sources
                    pkg = re.search(r'^package ([\w.]+)', open(os.path.join(base, rel), encoding='utf-8').read(), re.M)
                    out = os.path.join(dest, pkg.group(1).replace('.', '/') if pkg else '', f)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    shutil.copy2(os.path.join(base, rel), out)


def room_sources():
    """Room's processor (kapt, after the Kotlin compile) reads only the Room files; the rest it
    finds compiled. Over the whole tree kapt's analysis can't resolve the AARs' nested classes."""
    src, dest = os.path.join(OUT, 'src'), os.path.join(OUT, 'kapt-src')
    shutil.rmtree(dest, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            text = open(os.path.join(dirpath, f), encoding='utf-8').read()
            if f.endswith('.kt') and re.search(r'@(Dao|Database|Entity|TypeConverter)\b', text):
                out = os.path.join(dest, os.path.relpath(os.path.join(dirpath, f), src))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(os.path.join(dirpath, f), out)


def test_config():
    d = os.path.join(OUT, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    os.makedirs(os.path.join(ROOT, 'src/main/assets'), exist_ok=True)
    with open(d + '/test_config.properties', 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=com.example.sadas\n' % (
                    os.path.join(OUT, 'app.ap_'), os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
                    os.path.join(ROOT, 'src/main/assets')))


if __name__ == '__main__':
    resources()
    sources()
    room_sources()
    test_config()
