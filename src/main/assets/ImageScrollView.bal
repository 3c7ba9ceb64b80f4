[
{"name": "lblPunt", "left": 0, "top": 0, "width": 320, "height": 30},
{"name": "lblImage", "left": 0, "top": 30, "width": 320, "height": 30},
{"name": "scvImages", "left": 0, "top": 60, "width": 320, "height": 360}
]
