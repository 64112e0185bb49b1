#!/usr/bin/env python3
"""Writes what the built code needs of src/main/res and that nobody wrote by hand.

Run after a change of build/not-built.txt: python3 build/res-gen.py
- values/public.xml pins every number of each hand-written R.java that is built, so one table serves them all;
- values/ids.xml declares each pinned id (aapt v1 wants it), values/gen_*.xml the missing strings, colours, dimens;
- layout/<name>.xml for each missing layout, read off its binding class: root type, then each looked-up view
  (type and id) or <include>, one below the other (a title first); what the code that binds the layout does with a
  view shapes it: lists, pagers and filled containers take the remaining height, text views show a word from their
  id as a hint, images are small placeholders (a clicked one under its word), plain views 8dp marks, clicked empty
  layouts hold a word or the views named after them, views only shown on an event start hidden, a list sits in the
  refresh layout that refreshes it; a root that the binding names as a view carries the id the code looks it up by;
  a screen's layout fills its window, others wrap;
- a slot per argument in each placeholder string that the code formats, the pieces the code reads of one it splits;
- two colours of one shade in each placeholder array (the code reads them as a gradient's);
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

# a generated string that the code splits (getString(R.string.x).split(";")) has as many pieces as the code reads of it
# (first(), this[1], last()): its words first, a blank for each other piece
pieces = {}
for f, text in src_text.items():
    for m in re.finditer(r'R\.string\.(\w+)\)\s*\.split\(\s*"([^"]+)"\s*\)', text):
        rest = text[m.end():m.end() + 1500]
        block = re.match(r'\s*\.(apply|run|let|also)\s*\{', rest)
        var = re.search(r'\b(\w+)\s*=[^=\n]*$', text[:m.start()])
        if block:
            depth, j = 1, block.end()
            while depth and j < len(rest):
                depth += {'{': 1, '}': -1}.get(rest[j], 0)
                j += 1
            rest, me = rest[block.end():j], ('this' if block.group(1) in ('apply', 'run') else 'it')
            ends = re.findall(r'(?:\b%s\.|(?<![\w.]))(first|last)\(\)' % me, rest)
        elif var:
            me = var.group(1)
            ends = re.findall(r'\b%s\.(first|last)\(\)' % me, rest)
        else:
            continue
        idx = [int(i) for i in re.findall(r'\b%s(?:\[|\.get\()(\d+)' % me, rest)] + [0 for e in ends if e == 'first']
        n = (max(idx) + 1 if idx else 0) + ('last' in ends)
        pieces[m.group(1)] = (m.group(2), max(n, pieces.get(m.group(1), (0, 1))[1], 1))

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


TEXTS = ('TextView', 'Text', 'Button', 'CheckBox', 'Chronometer')
LISTS = ('RecyclerView', 'ViewPager', 'ViewPager2', 'SmartRefreshLayout', 'ListView', 'WebView')


def id_words(vid):
    return words(re.sub(r'^(ll|fl|rl|cl|btn|iv|img|et|rv|view|v)_', '', vid))


def users_of(name, t):
    """the built sources that bind or inflate this layout (its binding class, R.layout.name)"""
    cls = re.search(r'public final class (\w+)', t).group(1) if t else None
    return [src_text[f] for f in src_text if (cls and re.search(r'\b%s\b' % cls, src_text[f])) or re.search(r'R\.layout\.%s\b' % name, src_text[f])]


def usage(vid, users, field=None):
    """what the code that binds the layout does with a view: clicks it, only shows it on an event, fills it"""
    camel = re.sub(r'_(\w)', lambda m: m.group(1).upper(), vid)
    text = '\n'.join(users)
    # the names it is kept under: its binding field, its id, a variable it was looked up into
    names = [camel] + ([field] if field else []) + re.findall(r'(\w+)\s*=\s*\w*\.?findViewById\W[^\n]*?R\.id\.%s\b' % vid, text)
    me = r'(?:\b(?:%s)\b|R\.id\.%s\b)' % ('|'.join(names), vid)
    clicked = re.search(me + r'(?:\?|!!)?\.(?:\w*[cC]lick\w*|apply\s*\{\s*setOn\w*Click\w*)', text) or \
        any(re.search(me, a) for a in re.findall(r'(?:setOnclick\w*|addChildClickViewIds|\bp\.\w+)\(([^)]*)\)', text))
    shown = re.search(me + r'(?:\?|!!)?\.(?:visibility\s*=\s*(?:View\.VISIBLE|if\b)|isVisible\s*=|isGone\s*=|isInvisible\s*=|setVisibility\(View\.VISIBLE\))', text) or \
        re.search(r'set(?:Visible\(%s,\s*true|Gone\(%s,\s*false)\)' % ((r'R\.id\.%s\b' % vid,) * 2), text)
    # a container the code fills (views added to it, fragments put in it) is laid out as a list is
    filled = re.search(me + r'(?:\?|!!)?\.addView\(', text) or re.search(r'\.(?:replace|add)\(\s*(?:\w+\.)*R\.id\.%s\b' % vid, text)
    return bool(clicked), bool(shown), bool(filled)


def word_xml(vid, framed=False):
    """a view's word; framed, it sizes the frame (at least the 32dp of an image placeholder) that the image under it
    fills, and is centred on it (a frame sizes its match_parent children to itself only where they are two or more)"""
    size = 'match_parent' if framed else 'wrap_content'
    extra = ' android:minWidth="32dp" android:minHeight="32dp" android:gravity="center" android:padding="4dp"' if framed else ''
    return '<TextView android:layout_width="%s" android:layout_height="%s"%s android:text="%s"/>' % (size, size, extra, html.escape(id_words(vid)))


def kid_xml(vid, ty, imps, users, field=None, members=(), fill=False):
    """one looked-up view: a word from its id where it shows text or is clicked and holds nothing, images a small
    visible placeholder (a clicked one under a word), lists and pagers the remaining height, hidden where the code
    only shows it on an event; a clicked layout holds the views named after it (members), with its word unless one
    of them shows text"""
    clicked, shown, filled = usage(vid, users, field)
    simple = ty.split('.')[-1]
    attrs = ['android:id="@+id/%s"' % vid]
    inner = ''
    image = simple.endswith(('ImageView', 'ImageButton'))
    # a clicked image placeholder shows its word: the word sets the size, the image fills it beneath
    worded = image and clicked and not shown and not fill
    if simple.endswith(LISTS) or filled:
        attrs += ['android:layout_width="match_parent"', 'android:layout_height="0dp"', 'android:layout_weight="1"']
    elif image:
        size = 'match_parent' if fill or worded else '32dp'
        attrs += ['android:layout_width="%s"' % size, 'android:layout_height="%s"' % size, 'android:src="@drawable/gen_image_placeholder"']
    elif simple in ('View', 'RView'):
        # a plain view draws nothing of its own, so wrapping its content would take all the room it is given
        attrs += ['android:layout_width="8dp"', 'android:layout_height="8dp"']
    else:
        attrs += ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
        if simple.endswith(TEXTS):
            # a hint: the word shows while the code has set no text, and the text stays empty for the code
            attrs.append('android:hint="%s"' % html.escape(id_words(vid)))
        elif clicked and simple.endswith('Layout'):
            texts = any('android:hint=' in m and 'android:visibility="gone"' not in m for m in members)
            held = list(members) + ([] if texts else ['    ' + word_xml(vid, bool(members) and simple.endswith('FrameLayout'))])
            inner = '\n' + '\n'.join('    ' + l for m in held for l in m.split('\n')) + '\n    '
    if shown:
        attrs.append('android:visibility="gone"')
    tag = view_tag(ty, imps)
    head = '    <%s %s\n        %s' % (tag, attrs[0], ' '.join(attrs[1:]))
    out = head + ('>%s</%s>' % (inner, tag) if inner else '/>')
    if worded:
        out = '    <FrameLayout android:layout_width="wrap_content" android:layout_height="wrap_content">\n' + \
              '\n'.join('    ' + l for l in (out + '\n    ' + word_xml(vid, True)).split('\n')) + '\n    </FrameLayout>'
    return out


def field_names(cls, t, body):
    """the binding's field of each looked-up id where it is named otherwise (this.setAdminText = tvRoomUserMenuSetAdmin),
    and whether a field of the binding is its root view itself (T item = (T) rootView)"""
    var = {m.group(1): m.group(2) for m in re.finditer(r'id = R\.id\.(\w+);\s*(?://[^\n]*\n\s*)*[\w.]+ (\w+) = ', body)}
    ctor = re.search(r'private %s\(([^)]*)\)' % cls, t)
    new = re.search(r'return new %s\(([^;]*)\);' % cls, body)
    param = re.search(r'bind\(@NonNull View (\w+)\)', body)
    if not ctor or not new or not param:
        return {}, False
    params = [p.split()[-1] for p in ctor.group(1).split(',')]
    args = [x.strip().split(')')[-1].strip() for x in new.group(1).split(',')]
    assign = {p: f for f, p in re.findall(r'this\.(\w+) = (\w+);', t)}
    by_var = {x: assign.get(p) for x, p in zip(args, params)}
    roots = {param.group(1)} | set(re.findall(r'(\w+) = (?:\([\w.]+\) )?%s;' % param.group(1), body))
    return {vid: by_var[v] for vid, v in var.items() if by_var.get(v)}, any(x in roots for x in args[1:])


# a view the code looks up (a holder's getView, findViewById, a container a fragment is put in): its type if given, its id
LOOKUP = re.compile(r'(?:\(([\w.]+)\)\s*)?(?:[\w.]+\.)?(?:getView|findViewById)(?:<([\w.]+)\??>)?\(\s*(?:[\w.]+\.)?(?<!android\.)R\.id\.(\w+)\s*\)'
                    r'|\.(?:add|replace)\(\s*(?:[\w.]+\.)?(?<!android\.)R\.id\.(\w+)')


def layout_ids(n):
    b = bindings.get(n)
    if b:
        return set(re.findall(r'R\.id\.(\w+)', b[b.find(' bind('):]))
    f = os.path.join(res, 'layout', n + '.xml')
    return set(re.findall(r'@\+id/(\w+)', open(f).read())) if os.path.exists(f) else set()


def root_lookup(root, users):
    """the one id that the code looks up and no layout it uses has, of the root's type where it names one"""
    found = set()
    for u in users:
        used = set(re.findall(r'R\.layout\.(\w+)', u)) | {re.search(r'R\.layout\.(\w+)', bindings_by_class[c]).group(1)
                                                         for c in re.findall(r'\b(\w+Binding)\b', u) if c in bindings_by_class}
        known = set().union(*[layout_ids(n) for n in used])
        for m in LOOKUP.finditer(u):
            ty, vid = m.group(1) or m.group(2), m.group(3) or m.group(4)
            if vid not in known and (not ty or ty.split('.')[-1] == root.split('.')[-1]):
                found.add(vid)
    return found.pop() if len(found) == 1 else None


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
            kids.insert(0, (vid, ty)) if 'title' in vid else kids.append((vid, ty))
    cls = re.search(r'public final class (\w+)', t).group(1)
    fieldof, root_named = field_names(cls, t, body)
    # a clicked layout holds the views named after it (ll_area: tv_area; ll_invite: tv_invite_txt, iv_invite_right)
    key = lambda v: re.sub(r'^(?:ll|fl|rl|cl|btn|iv|img|et|rv|view|v|tv|txt|text)_', '', v)
    views = [k for k in kids if isinstance(k, tuple)]
    holders = [v for v, ty in views if ty.endswith('Layout') and not ty.endswith(LISTS) and usage(v, users, fieldof.get(v))[0]]
    holds = {}
    for v, ty in views:
        own = [h for h in holders if key(v) == key(h) or key(v).startswith(key(h) + '_')]
        if own and not ty.endswith(('Layout',) + LISTS):
            holds.setdefault(max(own, key=lambda h: len(key(h))), []).append((v, ty))
    held = {v for m in holds.values() for v, _ in m}
    frame = lambda h, ty: ty.endswith('FrameLayout') and not any(t2.split('.')[-1].endswith(TEXTS) for _, t2 in holds.get(h, []))
    kids = [k if not isinstance(k, tuple) else kid_xml(k[0], k[1], imps, users, fieldof.get(k[0]),
            [kid_xml(v, t2, imps, users, fieldof.get(v), fill=frame(*k)) for v, t2 in holds.get(k[0], [])])
            for k in kids if not (isinstance(k, tuple) and k[0] in held)]
    rt = view_tag(root, imps)
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    if root in ('View', 'ViewGroup'):
        rt = 'FrameLayout'
    if root == 'View' and re.search(r'@NonNull View parent', t):
        rt = 'merge'
    # a screen (an activity's, a fragment's or a dialog's content) fills its window; a list item, an empty view or a
    # widget's content wraps what it holds
    screen = any(re.search(r'<(?:[\w.?]+,\s*)?%s>|setContentView\(R\.layout\.%s\b|%s\.inflate\((?:layoutInflater|inflater)\b' % (cls, name, cls), u) for u in users)
    height = 'match_parent' if screen else 'wrap_content'
    # the root that a field of the binding stands for carries the id the code looks it up by
    rid = root_named and rt != 'merge' and root_lookup(root, users)
    ns += ' android:id="@+id/%s"' % rid if rid else ''
    # a dialog's or sheet's content draws the theme's background (the dialog's window is transparent), so that it
    # covers what is behind it
    dialog = r'\bclass\s+\w+[^{;]*?(?::|\bextends)\s*[\w.]*(?:Dialog|Sheet)\w*\b'
    content = r'<(?:[\w.?]+,\s*)?%s>|\b%s\.inflate\(\s*(?:inflater|layoutInflater|LayoutInflater\.from\(context\))\s*(?:\)|,\s*container\b)' \
              r'|(?:setContentView|inflate)\(\s*(?:[\w.]+\.)?R\.layout\.%s\s*(?:\)|,\s*null\b)' % (cls, cls, name)
    if rt != 'merge' and any(re.search(dialog, u) and re.search(content, u) for u in users):
        ns += ' android:background="?android:attr/colorBackground"'
    if not kids:
        return '<?xml version="1.0" encoding="utf-8"?>\n' + GEN + '\n<%s %s\n    android:layout_width="match_parent" android:layout_height="%s"/>\n' % (rt, ns, height)
    orient = ''
    wrap = root.endswith('ScrollView') or not screen
    if wrap:
        kids = [k.replace('android:layout_height="0dp" android:layout_weight="1"', 'android:layout_height="wrap_content"') for k in kids]
    # a list the code refreshes is the content of its refresh layout, which takes its place
    lists = [i for i, k in enumerate(kids) if re.match(r'\s*<[\w.]*(?:RecyclerView|ListView) ', k)]
    for i, k in enumerate(kids):
        m = k and re.match(r'\s*<([\w.]*RefreshLayout) ', k)
        if m and k.endswith('/>') and lists:
            inner = kids[lists[0]].replace('android:layout_height="0dp" android:layout_weight="1"', 'android:layout_height="match_parent"')
            kids[i] = k[:-2] + '>\n' + '\n'.join('    ' + l for l in inner.split('\n')) + '\n    </%s>' % m.group(1)
            kids[lists.pop(0)] = None
    kids = [k for k in kids if k is not None]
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


def shade(name):
    h = hashlib.md5(name.encode()).digest()
    return bytes([64 + h[0] % 160, 64 + h[1] % 160, 64 + h[2] % 160])


def png(path, name):
    rgb = shade(name)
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
        if n in pieces:
            # quoted, so that aapt keeps the blanks
            sep, k = pieces[n]
            strings.append('    <string name="%s">"%s"</string>' % (n, html.escape(sep.join([' %s ' % words(n)] + [' '] * (k - 1)))))
            continue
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
        # the code reads each as the colours of a gradient: two of one colour, from its name (as a colour's is)
        m = re.search(r'([0-9a-fA-F]{8}|[0-9a-fA-F]{6})$', n)
        c = m.group(1) if m else {'white': 'FFFFFF', 'black': '000000'}.get(n.split('_')[-1], shade(n).hex().upper())
        arrays.append('    <array name="%s"><item>#%s</item><item>#%s</item></array>' % (n, c, c))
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
