// Stand-in for the AMap SDK's CameraUpdate: carries nothing, the stand-in map has no camera.
package com.amap.api.maps;

public class CameraUpdate {

    CameraUpdate() {
    }
}
