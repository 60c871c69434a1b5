#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

- unzips each AAR that target/aars.txt lists (classes.jar and libs/*.jar into target/classes);
- copies each AAR's res with the three fixes Debian's aapt1 needs;
- pins the ids of the committed R.java with a generated public.xml (and declares its R.id names);
- links the app's res and the libraries' res into target/resources.ap_;
- writes one R class per library package with the merged ids.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_R = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'calsano', 'outdoorsec', 'R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array',
              'bool': 'bool', 'integer': 'integer', 'plurals': 'plurals', 'drawable': 'drawable'}


def unzip_aar(aar, classes_dir):
    name = os.path.basename(aar)[:-len('.aar')]
    out = os.path.join(TARGET, 'aar', name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    # Kotlin finds top-level functions (viewModels etc.) through the .kotlin_module files
                    if not entry.startswith('META-INF/') or entry.endswith('.kotlin_module'):
                        z.extract(entry, classes_dir)
    return out


def fixed_res(aar_dir):
    """A copy of the AAR's res that aapt1 accepts."""
    src = os.path.join(aar_dir, 'res')
    dst = os.path.join(aar_dir, 'res-aapt1')
    if not os.path.isdir(src) or not os.listdir(src):
        return None
    if os.path.isdir(dst):
        return dst
    shutil.copytree(src, dst)
    for folder, _, files in os.walk(dst):
        kind = os.path.basename(folder).split('-')[0]
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(folder, f)
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            new = text
            if kind == 'values':
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                             lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
            elif kind == 'layout':
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, 'w', encoding='utf-8') as fh:
                    fh.write(new)
    return dst


def committed_ids():
    """(type, name) -> id of the committed R.java."""
    ids = {}
    kind = None
    with open(APP_R, encoding='utf-8') as fh:
        for line in fh:
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r'\s*public static (?:final )?int (\w+) = (-?\d+);', line)
            if m and kind:
                ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff
    return ids


def defined_resources():
    """(type, name as R.java writes it) -> name as res writes it, for what src/main/res defines."""
    found = {}
    if not os.path.isdir(APP_RES):
        return found
    for folder in sorted(os.listdir(APP_RES)):
        kind = folder.split('-')[0]
        path = os.path.join(APP_RES, folder)
        for f in sorted(os.listdir(path)):
            if kind == 'values':
                with open(os.path.join(path, f), encoding='utf-8') as fh:
                    text = fh.read()
                for m in re.finditer(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', text):
                    attrs = dict(re.findall(r'([\w:]+)="([^"]*)"', m.group(2)))
                    if 'name' not in attrs:
                        continue
                    tag = m.group(1)
                    t = attrs.get('type') if tag == 'item' else VALUE_TAGS.get(tag)
                    if t:
                        found[(t, attrs['name'].replace('.', '_'))] = attrs['name']
            else:
                name = f.split('.')[0]
                found[(kind, name)] = name
    return found


def write_public_xml(gen_res):
    ids = committed_ids()
    defined = defined_resources()
    values = os.path.join(gen_res, 'values')
    os.makedirs(values, exist_ok=True)
    lines = []
    declared = []
    for (kind, name), value in sorted(ids.items(), key=lambda e: e[1]):
        if kind == 'id':
            declared.append('    <item type="id" name="%s"/>' % name)
            lines.append('    <public type="id" name="%s" id="0x%08x"/>' % (name, value))
        elif (kind, name) in defined:
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, defined[(kind, name)], value))
    with open(os.path.join(values, 'public.xml'), 'w', encoding='utf-8') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    with open(os.path.join(values, 'ids.xml'), 'w', encoding='utf-8') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(declared))


def read_symbols(path):
    """R.txt lines -> {(type, name): (java type, value)} keeping the order."""
    symbols = {}
    with open(path, encoding='utf-8') as fh:
        for line in fh:
            parts = line.strip().split(' ', 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_library_r(package, lib_symbols, merged, out_root):
    by_type = {}
    for (kind, name), (jtype, value) in lib_symbols.items():
        jtype, value = merged.get((kind, name), (jtype, value))
        by_type.setdefault(kind, []).append('        public static final %s %s = %s;' % (jtype, name, value))
    folder = os.path.join(out_root, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    body = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(by_type):
        body.append('    public static final class %s {' % kind)
        body.extend(by_type[kind])
        body.append('    }')
    body.append('}')
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as fh:
        fh.write('\n'.join(body) + '\n')


def main():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    with open(os.path.join(TARGET, 'aars.txt'), encoding='utf-8') as fh:
        aars = [p for p in fh.read().strip().split(os.pathsep) if p]
    libraries = []
    for aar in aars:
        aar_dir = unzip_aar(aar, classes)
        with open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8') as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        libraries.append((package, aar_dir, fixed_res(aar_dir)))

    gen_res = os.path.join(TARGET, 'generated-res')
    shutil.rmtree(gen_res, ignore_errors=True)
    write_public_xml(gen_res)

    symbols_dir = os.path.join(TARGET, 'aapt-symbols')
    aapt_r = os.path.join(TARGET, 'aapt-r')
    for d in (symbols_dir, aapt_r):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK]
    for res in [APP_RES, gen_res] + [r for _, _, r in libraries if r]:
        if os.path.isdir(res):
            cmd += ['-S', res]
    cmd += ['--output-text-symbols', symbols_dir, '-J', aapt_r,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit(result.returncode)

    merged = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    r_out = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_out, ignore_errors=True)
    done = set()
    for package, aar_dir, _ in libraries:
        r_txt = os.path.join(aar_dir, 'R.txt')
        if package in done or not os.path.isfile(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        done.add(package)
        write_library_r(package, read_symbols(r_txt), merged, r_out)


if __name__ == '__main__':
    main()
