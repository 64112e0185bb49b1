#!/usr/bin/env python3
"""Writes what the built code needs of src/main/res and that nobody wrote by hand.

Run after a change of build/not-built.txt: python3 build/res-gen.py
- values/public.xml pins every number of each hand-written R.java that is built, so one table serves them all;
- values/ids.xml declares each pinned id (aapt v1 wants it), values/gen_*.xml the missing strings, colours, dimens;
- layout/<name>.xml for each missing layout, read off its binding class: root type, then each looked-up view
  (type and id) or <include>, one below the other (a title first); what the code that binds the layout does with a
  view shapes it: lists, pagers and filled containers take the remaining height, text views show a word from their
  id as a hint, images are small placeholders, clicked empty layouts hold a word, views only shown on an event start
  hidden; a screen's layout fills its window, others wrap;
- a slot per argument in each placeholder string that the code formats;
- drawable/<name>.png for each missing drawable: an 8x8 solid placeholder, its colour taken from its name.
Resources referenced as R.<type>.<name> in built sources get the same treatment. Hand-made files are never touched.
"""
import os, re, struct, zlib, hashlib, glob, html

GEN = '<!-- build/res-gen.py -->'

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(top, 'src/main/java')
res = os.path.join(top, 'src/main/res')
not_built = {l.strip() for l in open(os.path.join(top, 'build/not-built.txt')) if l.strip() and not l.startswith('#')}
built = [p for p in (os.path.relpath(f, java) for f in glob.glob(java + '/**/*.*', recursive=True)) if p not in not_built]
built_src = [os.path.join(java, p) for p in built] + glob.glob(os.path.join(top, 'stubs/**/*.*'), recursive=True)
src_text = {f: open(f, errors='ignore').read() for f in built_src
            if f.endswith(('.kt', '.java')) and not f.endswith('/R.java') and '/databinding/' not in f}


def existing(rtype):
    """names of resources of rtype defined in res by hand (files, and values not written by this script)"""
    names = set()
    for d in glob.glob(res + '/*'):
        base = os.path.basename(d)
        if base.split('-')[0] == rtype:
            names |= {os.path.splitext(os.path.splitext(f)[0])[0] for f in os.listdir(d)
                      if not (f.endswith('.xml') and GEN in open(os.path.join(d, f)).read())}
        if base.split('-')[0] == 'values':
            for f in os.listdir(d):
                if f.startswith('gen_') or f == 'public.xml':
                    continue
                t = open(os.path.join(d, f)).read()
                for m in re.finditer(r'<(\w[\w-]*)\s+[^>]*?name="([^"]+)"', t):
                    tag, name = m.group(1), m.group(2)
                    if tag == 'item':
                        tm = re.search(r'type="(\w+)"', m.group(0))
                        tag = tm.group(1) if tm else tag
                    if tag == 'string-array' or tag == 'integer-array':
                        tag = 'array'
                    if tag == 'declare-styleable':
                        tag = 'styleable'
                    if tag == rtype:
                        names.add(name)
    return names


# 1. pins from the hand-written R.java files that are built
pins = {}
for p in built:
    if os.path.basename(p) != 'R.java':
        continue
    cls = None
    for l in open(os.path.join(java, p)):
        m = re.search(r'class\s+(\w+)', l)
        if m:
            cls = m.group(1)
        for n, v in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', l):
            if cls != 'styleable':
                pins[(cls, n)] = int(v, 0)

# 2. references in built sources
LIBRARY_R = ('com.luck.picture.lib',)
refs = set()
for f in built_src:
    if not f.endswith(('.kt', '.java')) or f.endswith('/R.java'):
        continue
    text = open(f, errors='ignore').read()
    # a file that takes its R from a library (its AAR holds those resources) names none of the app's
    if re.search(r'^import (%s)\.R;?\s*$' % '|'.join(map(re.escape, LIBRARY_R)), text, re.M):
        continue
    # an app R imported under another name (import com.lordefen.common.R as CommonR) is named by that name
    names = ['R'] + re.findall(r'^import\s+com\.(?:lordefen|almefen)\.[\w.]*\bR\s+as\s+(\w+)', text, re.M)
    for t, n in re.findall(r'\b(?:%s)\.(string|drawable|color|dimen|id|layout|array|mipmap|raw|style|anim|font)\.(\w+)' % '|'.join(names), text):
        refs.add((t, n))
wanted = set(pins) | refs


def call_args(text, i, format_first=False):
    """how many arguments follow the resource named just before i: in its own call (getString(R.string.x, a)),
    or in the format call of its result (getString(R.string.x).format(a), String.format(getString(R.string.x), a))"""
    depth, n, j = 0, 0, i
    while j < len(text):
        c = text[j]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                break
            depth -= 1
        elif c == ',' and depth == 0:
            n += 1
        elif depth == 0 and (c == ';' or c == '\n' and n == 0 and text[:j].rstrip()[-1:] not in ',(' and text[j:].lstrip()[:1] not in '),.'):
            return 0
        j += 1
    if n:
        return n
    m = re.match(r'\)\s*\.format\(', text[j:])
    if m:
        return 1 + call_args(text, j + m.end())
    if format_first and re.match(r'\)\s*,', text[j:]):
        return call_args(text, j + 1)
    return 0


slots = {}
for f, text in src_text.items():
    for m in re.finditer(r'\bR\.string\.(\w+)', text):
        before = text[max(0, m.start() - 80):m.start()]
        if re.search(r'(?:getString|\bh1\.[de]|format)\(\s*[\w.]*$', before):
            first = re.search(r'format\(\s*[\w.]*\(\s*[\w.]*$', before)
            slots[m.group(1)] = max(slots.get(m.group(1), 0), call_args(text, m.end(), bool(first)))

# 3. binding classes, by layout name
bindings = {}
for f in glob.glob(java + '/**/databinding/*Binding.java', recursive=True):
    t = open(f).read()
    m = re.search(r'R\.layout\.(\w+)', t)
    if m:
        bindings.setdefault(m.group(1), t)


def imports_of(t):
    return {i.split('.')[-1]: i for i in re.findall(r'^import\s+([\w.]+);', t, re.M)}


def view_tag(simple, imps):
    full = simple if '.' in simple else imps.get(simple, simple)
    if '.' not in full and full not in ('View', 'ViewStub', 'SurfaceView', 'TextureView') and not full.endswith(('Layout', 'View', 'Text', 'Button', 'Bar', 'Box', 'Group', 'Switch', 'Spinner', 'Picker', 'Chronometer', 'Space', 'Flipper', 'Switcher', 'Host', 'Widget')):
        full = full
    if full.startswith('android.widget.') or full.startswith('android.view.') or full.startswith('android.webkit.'):
        return simple
    return full


LISTS = ('RecyclerView', 'ViewPager', 'ViewPager2', 'SmartRefreshLayout', 'ListView', 'WebView')


def id_words(vid):
    return words(re.sub(r'^(ll|fl|rl|cl|btn|iv|img|et|rv|view|v)_', '', vid))


def users_of(name, t):
    """the built sources that bind or inflate this layout (its binding class, R.layout.name)"""
    cls = re.search(r'public final class (\w+)', t).group(1) if t else None
    return [src_text[f] for f in src_text if (cls and re.search(r'\b%s\b' % cls, src_text[f])) or re.search(r'R\.layout\.%s\b' % name, src_text[f])]


def kid_xml(vid, ty, imps, users):
    """one looked-up view: a word from its id where it shows text or is clicked and holds nothing, images a small
    visible placeholder, lists and pagers the remaining height, hidden where the code only shows it on an event"""
    camel = re.sub(r'_(\w)', lambda m: m.group(1).upper(), vid)
    text = '\n'.join(users)
    # the names it is kept under: its binding field, its id, a variable it was looked up into
    names = [camel] + re.findall(r'(\w+)\s*=\s*\w*\.?findViewById\W[^\n]*?R\.id\.%s\b' % vid, text)
    me = r'(?:\b(?:%s)\b|R\.id\.%s\b)' % ('|'.join(names), vid)
    clicked = re.search(me + r'(?:\?|!!)?\.(?:\w*[cC]lick\w*|apply\s*\{\s*setOn\w*Click\w*)', text) or \
        any(re.search(me, a) for a in re.findall(r'(?:setOnclick\w*|addChildClickViewIds|\bp\.\w+)\(([^)]*)\)', text))
    shown = re.search(me + r'(?:\?|!!)?\.(?:visibility\s*=\s*(?:View\.VISIBLE|if\b)|isVisible\s*=|isGone\s*=|isInvisible\s*=|setVisibility\(View\.VISIBLE\))', text) or \
        re.search(r'set(?:Visible\(%s,\s*true|Gone\(%s,\s*false)\)' % ((r'R\.id\.%s\b' % vid,) * 2), text)
    # a container the code fills (views added to it, fragments put in it) is laid out as a list is
    filled = re.search(me + r'(?:\?|!!)?\.addView\(', text) or re.search(r'\.(?:replace|add)\(\s*(?:\w+\.)*R\.id\.%s\b' % vid, text)
    simple = ty.split('.')[-1]
    attrs = ['android:id="@+id/%s"' % vid]
    inner = ''
    if simple.endswith(LISTS) or filled:
        attrs += ['android:layout_width="match_parent"', 'android:layout_height="0dp"', 'android:layout_weight="1"']
    elif simple.endswith(('ImageView', 'ImageButton')):
        attrs += ['android:layout_width="32dp"', 'android:layout_height="32dp"', 'android:src="@drawable/gen_image_placeholder"']
    else:
        attrs += ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
        if simple.endswith(('TextView', 'Text', 'Button', 'CheckBox', 'Chronometer')):
            # a hint: the word shows while the code has set no text, and the text stays empty for the code
            attrs.append('android:hint="%s"' % html.escape(id_words(vid)))
        elif clicked and simple.endswith('Layout'):
            inner = '\n        <TextView android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="%s"/>\n    ' % html.escape(id_words(vid))
    if shown:
        attrs.append('android:visibility="gone"')
    tag = view_tag(ty, imps)
    head = '    <%s %s\n        %s' % (tag, attrs[0], ' '.join(attrs[1:]))
    return head + ('>%s</%s>' % (inner, tag) if inner else '/>')


def layout_xml(name, t):
    imps = imports_of(t)
    root = (re.search(r'private final (\w+) rootView;', t) or re.search(r'Binding\(@NonNull (\w+) rootView', t)
            or re.search(r'Binding\((\w+) rootView', t)).group(1)
    fields = dict((n, ty) for ty, n in re.findall(r'public final ([\w.]+) (\w+);', t))
    body = t[t.find(' bind('):]
    found = {m.group(1): m.group(2) for m in re.finditer(r'id = R\.id\.(\w+);\s*(?://[^\n]*\n\s*)*([\w.]+) \w+ = ', body)}
    # an include whose variable is not named after its id: the binding its variable is bound with
    for m in re.finditer(r'id = R\.id\.(\w+);\s*(?://[^\n]*\n\s*)*[\w.]+ (\w+) = [^;]*;(?:(?!id = R\.id\.).)*?(\w+Binding)\.bind\(\2\)', body, re.S):
        found[m.group(1)] = m.group(3)
    camel = lambda s: re.sub(r'_(\w)', lambda m: m.group(1).upper(), s)
    users = users_of(name, t)
    kids, seen = [], set()
    for vid in re.findall(r'R\.id\.(\w+)', body):
        if vid in seen:
            continue
        seen.add(vid)
        ty = fields.get(camel(vid)) or found.get(vid) or 'View'
        ty = ty.split('.')[-1] if ty.split('.')[-1].endswith('Binding') else ty
        if ty.endswith('Binding'):
            inc = re.search(r'R\.layout\.(\w+)', bindings_by_class.get(ty, ''))
            kid = '    <include android:id="@+id/%s" layout="@layout/%s"\n        android:layout_width="match_parent" android:layout_height="wrap_content"/>' % (vid, inc.group(1) if inc else vid)
            # a title bar goes on top
            kids.insert(0, kid) if 'title' in vid else kids.append(kid)
            queue.append(inc.group(1) if inc else vid)
        else:
            kid = kid_xml(vid, ty, imps, users)
            kids.insert(0, kid) if 'title' in vid else kids.append(kid)
    rt = view_tag(root, imps)
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    if root in ('View', 'ViewGroup'):
        rt = 'FrameLayout'
    if root == 'View' and re.search(r'@NonNull View parent', t):
        rt = 'merge'
    # a screen (an activity's, a fragment's or a dialog's content) fills its window; a list item, an empty view or a
    # widget's content wraps what it holds
    cls = re.search(r'public final class (\w+)', t).group(1)
    screen = any(re.search(r'<(?:[\w.?]+,\s*)?%s>|setContentView\(R\.layout\.%s\b|%s\.inflate\((?:layoutInflater|inflater)\b' % (cls, name, cls), u) for u in users)
    height = 'match_parent' if screen else 'wrap_content'
    if not kids:
        return '<?xml version="1.0" encoding="utf-8"?>\n' + GEN + '\n<%s %s\n    android:layout_width="match_parent" android:layout_height="%s"/>\n' % (rt, ns, height)
    orient = ''
    wrap = root.endswith('ScrollView') or not screen
    if wrap:
        kids = [k.replace('android:layout_height="0dp" android:layout_weight="1"', 'android:layout_height="wrap_content"') for k in kids]
    if root.endswith('LinearLayout'):
        orient = ' android:orientation="vertical"'
    elif rt != 'merge':
        # the views one below the other, in a column inside the root
        kids = ['    <LinearLayout android:layout_width="match_parent" android:layout_height="%s" android:orientation="vertical">' % ('wrap_content' if wrap else 'match_parent')] + \
               ['    ' + l for k in kids for l in k.split('\n')] + ['    </LinearLayout>']
    return '<?xml version="1.0" encoding="utf-8"?>\n' + GEN + '\n<%s %s\n    android:layout_width="match_parent" android:layout_height="%s"%s>\n%s\n</%s>\n' % (rt, ns, height, orient, '\n'.join(kids), rt)


bindings_by_class = {}
for f in glob.glob(java + '/**/databinding/*Binding.java', recursive=True):
    bindings_by_class.setdefault(os.path.basename(f)[:-5], open(f).read())


def png(path, name):
    h = hashlib.md5(name.encode()).digest()
    rgb = bytes([64 + h[0] % 160, 64 + h[1] % 160, 64 + h[2] % 160])
    raw = b''.join(b'\x00' + rgb * 8 for _ in range(8))
    chunk = lambda k, d: struct.pack('>I', len(d)) + k + d + struct.pack('>I', zlib.crc32(k + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 8, 8, 8, 2, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


def words(name):
    s = re.sub(r'^(str_|string_|tv_|text_|txt_)', '', name).replace('_', ' ').strip()
    return s[:1].upper() + s[1:]


have = {t: existing(t) for t in {t for t, _ in wanted} | {'layout'}}
os.makedirs(res + '/values', exist_ok=True)
strings, colors, dimens, ids, styles, arrays, queue = [], [], [], [], [], [], []
for t, n in sorted(wanted):
    if n in have.get(t, ()):
        continue
    if t == 'layout':
        queue.append(n)
    elif t in ('drawable', 'mipmap'):
        os.makedirs(res + '/' + t, exist_ok=True)
        png(res + '/%s/%s.png' % (t, n), n)
    elif t == 'string':
        strings.append('    <string name="%s">%s%s</string>' % (n, html.escape(words(n)).replace("'", "\\'"),
                                                          ''.join(' %%%d$s' % (k + 1) for k in range(slots.get(n, 0)))))
    elif t == 'color':
        m = re.search(r'([0-9a-fA-F]{8}|[0-9a-fA-F]{6})$', n)
        colors.append('    <color name="%s">#%s</color>' % (n, m.group(1) if m else {'white': 'FFFFFF', 'black': '000000'}.get(n.split('_')[-1], '888888')))
    elif t == 'dimen':
        m = re.search(r'(\d+)', n)
        dimens.append('    <dimen name="%s">%s%s</dimen>' % (n, m.group(1) if m else 8, 'sp' if 'sp' in n else 'dp'))
    elif t == 'style':
        styles.append('    <style name="%s"/>' % n)
    elif t == 'array':
        arrays.append('    <string-array name="%s"/>' % n)
    if t == 'id':
        ids.append('    <item type="id" name="%s"/>' % n)
os.makedirs(res + '/drawable', exist_ok=True)
open(res + '/drawable/gen_image_placeholder.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + GEN + '\n<shape xmlns:android="http://schemas.android.com/apk/res/android">\n    <solid android:color="#FF9E9E9E"/>\n</shape>\n')
done = set()
while queue:
    n = queue.pop()
    if n in done or n in have.get('layout', ()):
        continue
    done.add(n)
    os.makedirs(res + '/layout', exist_ok=True)
    b = bindings.get(n)
    x = layout_xml(n, b) if b else ('<?xml version="1.0" encoding="utf-8"?>\n' + GEN + '\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent" android:layout_height="wrap_content"/>\n')
    open(res + '/layout/%s.xml' % n, 'w').write(x)
for fname, items in (('gen_strings', strings), ('gen_colors', colors), ('gen_dimens', dimens), ('gen_ids', ids), ('gen_styles', styles), ('gen_arrays', arrays)):
    path = res + '/values/%s.xml' % fname
    if items:
        open(path, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by build/res-gen.py: placeholders for what the code names and no file holds -->\n<resources>\n%s\n</resources>\n' % '\n'.join(items))
    elif os.path.exists(path):
        os.remove(path)
pub = ['    <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v) for (t, n), v in sorted(pins.items(), key=lambda x: x[1])]
open(res + '/values/public.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by build/res-gen.py: the numbers of the hand-written R.java files that are built -->\n<resources>\n%s\n</resources>\n' % '\n'.join(pub))
print('pins %d, refs %d, written: %d strings %d colors %d dimens %d ids' % (len(pins), len(refs), len(strings), len(colors), len(dimens), len(ids)))
