// Stand-in for the host platform's type of this name.
package gw.internal.xml;

import gw.xml.XmlElement;
import gw.xml.XmlParseOptions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Parses the elements of generated XML classes from each kind of source. */
public class XmlElementInternals {
  private static final XmlElementInternals INSTANCE = new XmlElementInternals();

  public static XmlElementInternals instance() {
    return INSTANCE;
  }

  /**
   * Each cg_parse overload ignores its XmlParseOptions argument in this stub, unlike the
   * platform's parser, which applies the given options while it parses.
   */
  public XmlElement cg_parse(XmlElementTypeDataImpl type, byte[] bytes, XmlParseOptions options) {
    return type.parse(parseDocument(new InputSource(new ByteArrayInputStream(bytes))));
  }

  public XmlElement cg_parse(XmlElementTypeDataImpl type, File file, XmlParseOptions options) {
    return type.parse(parseDocument(new InputSource(file.toURI().toString())));
  }

  public XmlElement cg_parse(XmlElementTypeDataImpl type, InputStream is, XmlParseOptions options) {
    return type.parse(parseDocument(new InputSource(is)));
  }

  public XmlElement cg_parse(XmlElementTypeDataImpl type, Reader reader, XmlParseOptions options) {
    return type.parse(parseDocument(new InputSource(reader)));
  }

  /** Parses the XML text itself. */
  public XmlElement cg_parse(XmlElementTypeDataImpl type, String xmlString, XmlParseOptions options) {
    return type.parse(parseDocument(new InputSource(new StringReader(xmlString))));
  }

  public XmlElement cg_parse(XmlElementTypeDataImpl type, URL location, XmlParseOptions options) {
    return type.parse(parseDocument(new InputSource(location.toString())));
  }

  public XmlElement cg_parse(XmlElementTypeDataImpl type, Path path, XmlParseOptions options) {
    return type.parse(parseDocument(new InputSource(path.toUri().toString())));
  }

  /** A namespace-aware DOM of the source. */
  public Document parseDocument(InputSource source) {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(source);
    } catch (ParserConfigurationException | SAXException | IOException e) {
      throw new IllegalArgumentException("Cannot parse XML: " + e.getMessage(), e);
    }
  }
}
