/*
 * Turns a decoded home component into the domain ComponentEntity.
 */
package io.uad.template.data.model.home

import io.uad.template.domain.entity.home.ComponentEntity

fun HomeModel.Content.Component.toComponentEntity(): ComponentEntity {
    // The image path gets a fixed host prefix to form a full URL, while url passes through and may
    // stay null.
    return ComponentEntity(title, "https://cms.example" + image.url, url)
}
