// Stand-in for the AMap search SDK's place detail; no detail search is ever made.
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
