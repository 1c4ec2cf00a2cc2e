package com.elnovio.ab.web.render.template;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.PlatformServices;

/**
 * The address book's web template renderer, registered with the platform at start and started
 * and stopped by ABInitTab with the no-daemons run level.
 */
public class ABWebTemplateRendererImpl extends PlatformServices {

  public static void init() {
    PLDependencies.setWebTemplateRenderer(new ABWebTemplateRendererImpl());
  }

  private ABWebTemplateRendererImpl() {
    super("WebTemplateRenderer");
  }
}
