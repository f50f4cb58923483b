import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build-time helper, run with the JDK source launcher (no compile step):
 *   java build/RToPublicXml.java <R.java> <out public.xml> <out swap.properties>
 * Turns the hand-kept R.java (fixed ids) into aapt's values/public.xml so that `aapt package`
 * gives every app resource exactly the id in R.java -- except for one thing aapt v1 cannot do:
 * it aborts ("First type is not attr!") unless attr is type 0x01.  If R.java has attr at type T != 1,
 * public.xml declares attr at 0x01 and the type R.java has at 0x01 at T, and swap.properties tells
 * the build to swap T and 0x01 back in the linked apk (build/ResTypeIdSwap.java).
 * Every R.id entry is also declared as <item type="id"> (aapt v1 errors "Public symbol id/x declared
 * here is not defined" for ids that exist only as "@+id/x" in layouts).
 * styleable arrays/indexes are skipped (they are derived from attr ids).
 * Entries of R.java that no file under the res folder (the parent of public.xml's values/) defines are
 * skipped too: the app writes only the resources its jobs use, and aapt rejects a public entry with no resource.
 */
public class RToPublicXml {
  public static void main(String[] args) throws IOException {
    String src = Files.readString(Path.of(args[0]), StandardCharsets.UTF_8);
    Pattern cls = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)");
    Pattern fld = Pattern.compile("public\\s+static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
    String type = null;
    List<String[]> entries = new ArrayList<>();   // type, name, id
    Map<Integer, String> typeOfId = new LinkedHashMap<>();
    for (String line : src.split("\n")) {
      Matcher c = cls.matcher(line);
      if (c.find()) { type = c.group(1); continue; }
      Matcher f = fld.matcher(line);
      if (f.find() && type != null && !type.equals("styleable")) {
        String v = f.group(2);
        long id = v.startsWith("0x") ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v);
        int tid = (int) ((id >> 16) & 0xff);
        String prev = typeOfId.putIfAbsent(tid, type);
        if (prev != null && !prev.equals(type)) throw new IllegalStateException("type id " + tid + " used by " + prev + " and " + type);
        entries.add(new String[] {type, f.group(1), Long.toString(id & 0xffffffffL)});
      }
    }
    Map<String, String> defined = defined(Path.of(args[1]).toAbsolutePath().getParent().getParent());
    int attrType = 1;
    for (Map.Entry<Integer, String> e : typeOfId.entrySet()) if (e.getValue().equals("attr")) attrType = e.getKey();
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from ")
        .append(args[0]).append(" by build/RToPublicXml.java; do not edit -->\n<resources>\n");
    int skipped = 0;
    for (String[] e : entries) {
      if (e[0].equals("id")) {
        sb.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", e[1]));
      } else if (defined.containsKey(e[0] + "/" + e[1])) {
        e[1] = defined.get(e[0] + "/" + e[1]);
      } else {
        skipped++;
        continue;
      }
      long id = Long.parseLong(e[2]);
      int tid = (int) ((id >> 16) & 0xff);
      int linkTid = tid == attrType ? 1 : tid == 1 ? attrType : tid;   // swap attr <-> type 0x01 for aapt v1
      long linkId = (id & 0xff00ffffL) | ((long) linkTid << 16);
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", e[0], e[1], linkId));
    }
    sb.append("</resources>\n");
    Path dest = Path.of(args[1]);
    Files.createDirectories(dest.getParent());
    Files.writeString(dest, sb.toString(), StandardCharsets.UTF_8);
    if (args.length > 2) {
      Files.writeString(Path.of(args[2]), String.format("res.type.swap.a=0x01%nres.type.swap.b=0x%02x%n", attrType));
    }
    System.out.printf("RToPublicXml: %d public ids -> %s (attr type in R.java: 0x%02x; %d not in res, skipped)%n",
        entries.size() - skipped, dest, attrType, skipped);
  }

  /** type/R-field-name -> resource name, for every resource the res folder defines (an id is always declared:
   *  aapt v1 applies public ids before it compiles layouts, so an id made only by "@+id/x" is "not defined"). */
  static Map<String, String> defined(Path res) throws IOException {
    Map<String, String> out = new LinkedHashMap<>();
    Pattern item = Pattern.compile("<([\\w-]+)((?:\\s+[\\w:]+=\"[^\"]*\")+)\\s*/?>");
    Pattern name = Pattern.compile("\\sname=\"([^\":]+)\""), typeAttr = Pattern.compile("\\stype=\"(\\w+)\"");
    try (var dirs = Files.list(res)) {
      for (Path dir : (Iterable<Path>) dirs::iterator) {
        if (!Files.isDirectory(dir)) continue;
        String type = dir.getFileName().toString().split("-")[0];
        try (var files = Files.list(dir)) {
          for (Path f : (Iterable<Path>) files::iterator) {
            String file = f.getFileName().toString();
            if (!type.equals("values")) {
              String base = file.replaceAll("(\\.9)?\\.[^.]+$", "");
              out.put(type + "/" + base, base);
              continue;
            }
            if (file.equals("public.xml")) continue;
            Matcher m = item.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) {
              Matcher n = name.matcher(m.group(2)), t = typeAttr.matcher(m.group(2));
              if (!n.find()) continue;
              String tag = m.group(1);
              String ty = tag.equals("item") && t.find() ? t.group(1) : tag.endsWith("-array") ? "array" : tag;
              out.put(ty + "/" + n.group(1).replace('.', '_'), n.group(1));
            }
          }
        }
      }
    }
    return out;
  }
}
