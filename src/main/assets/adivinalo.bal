[
{"name": "ImageView1", "left": 85, "top": 10, "width": 150, "height": 150},
{"name": "lblPista", "left": 10, "top": 170, "width": 300, "height": 40},
{"name": "EditText1", "left": 10, "top": 215, "width": 300, "height": 50},
{"name": "btnComprobar", "left": 10, "top": 275, "width": 145, "height": 50},
{"name": "btnPista", "left": 165, "top": 275, "width": 145, "height": 50}
]
