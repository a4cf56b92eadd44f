/*
 * Holds one Boolean isEnable declared as var, so holders can change it after creation, which also
 * changes the hashCode.
 */
package com.garnevio.cashtree.data.model.event

data class ViewPagerEvent(var isEnable : Boolean)
